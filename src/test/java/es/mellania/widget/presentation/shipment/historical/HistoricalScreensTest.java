/*
 * Signs a user in through the profile tab, opens the history card from the shipment hub, and
 * exercises the past-shipments screens against the stub server. The @Before method also clears
 * FileProvider's cached roots and registers an activity that handles PDFs, because the share, open
 * and reuse tests all expect a chooser to be started. The tests locate screens through current()
 * and view(), which return the fragment ModalsHost reports as current and that fragment's view.
 * Before any row is touched, each test waits for the list to hold three items and for its rows to
 * be laid out. The shared helpers rename and accept drive the alias dialog and the confirmation
 * dialog.
 */
package es.mellania.widget.presentation.shipment.historical;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.ShipmentData;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.login.LoginFragment;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.profile.ProfileFragment;
import es.mellania.widget.presentation.shipment.burofax.summary.IxlelioSummaryFragment;
import es.mellania.widget.presentation.shipment.ShipmentFragment;
import es.mellania.widget.presentation.shipment.historical.ixlelio.IxlelioDetailFragment;
import es.mellania.widget.presentation.shipment.historical.ixlelio.IxlelioReuseFragment;
import es.mellania.widget.presentation.shipment.historical.zalvivia.ZalviViaDetailFragment;
import es.mellania.widget.presentation.shipment.ixlelio.extras.IxlelioExtrasFragment;
import es.mellania.widget.stubserver.HistoryServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** A signed-in user's past shipments, from the "Envíos" tab, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HistoricalScreensTest {
	private BaseActivity activity;

	@Before
	public void signInAndOpenTheHistory() throws Exception {
		HistoryServices.forget();
		// FileProvider keeps its roots per authority in a static map; each test has its own storage
		java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
		// sCache is private, so reflection must open it. Without clearing it, a root cached for an
		// earlier test's storage directory would be reused.
		roots.setAccessible(true);
		((java.util.Map<?, ?>) roots.get(null)).clear();
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.atHome();
		// the device has an app that opens and receives PDFs
		ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.Viewer");
		ShadowPackageManager packages = shadowOf(activity.getPackageManager());
		// The same activity is given one filter for VIEW and one for SEND, each with the
		// application/pdf type and the DEFAULT category that implicit intents need to resolve.
		packages.addActivityIfNotPresent(viewer);
		for (String action : new String[] {Intent.ACTION_VIEW, Intent.ACTION_SEND}) {
			IntentFilter filter = new IntentFilter(action);
			filter.addDataType("application/pdf");
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			packages.addIntentFilterForActivity(viewer, filter);
		}
		// Each click is followed by a wait for the expected fragment and its view, because
		// navigation completes asynchronously.
		activity.findViewById(R.id.tab_profile).performClick();
		waitFor(() -> current() instanceof ProfileFragment && current().getView() != null);
		view().findViewById(R.id.btn_profile_login).performClick();
		waitFor(() -> current() instanceof LoginFragment && current().getView() != null);
		((EditText) view().findViewById(R.id.etUser_login)).setText("ana.garcia@example.com");
		((EditText) view().findViewById(R.id.etPassword_login)).setText("Clave.2024");
		view().findViewById(R.id.btLogin_login).performClick();
		waitFor(() -> current() instanceof ProfileFragment && current().getView() != null);
		activity.findViewById(R.id.tab_shipment).performClick();
		waitFor(() -> current() instanceof ShipmentFragment && current().getView() != null);
		RecyclerView manage = view().findViewById(R.id.rv_shipment_manage);
		String card = activity.getString(R.string.historical_card_title);
		// The card is found by its title string, because its position in the hub's list is not
		// fixed.
		waitFor(() -> ModalsHost.find(manage, card) != null);
		// Only the child row that contains the title is clicked, not the text view inside it.
		for (int i = 0; i < manage.getChildCount(); i++)
			if (ModalsHost.find(manage.getChildAt(i), card) != null) manage.getChildAt(i).performClick();
		waitFor(() -> current() instanceof HistoricalFragment && current().getView() != null);
	}

	/** The past shipments come newest first; one is removed after asking, and the service keeps it removed. */
	@Test
	public void thePastShipmentsAreListedAndOneRemoved() {
		RecyclerView list = view().findViewById(R.id.rv_historical);
		// Waits for both the adapter's count and at least two laid-out rows, because titleOf reads
		// laid-out children.
		waitFor(() -> count(list) == 3 && list.getChildCount() > 1);
		assertEquals("PQ24000000000012", titleOf(list, 0));
		assertEquals("Regalo Luis", titleOf(list, 1));
		// The first row's right icon asks to remove it, and accept confirms the request. Once the
		// removal is done, "Regalo Luis" moves up to row 0.
		list.getChildAt(0).findViewById(R.id.right_icon).performClick();
		accept();
		waitFor(() -> count(list) == 2 && "Regalo Luis".equals(titleOf(list, 0)));
	}

	/** A simple shipment's detail shows its receipt's icon and is renamed; its receipt is shared as a PDF. */
	@Test
	public void aSimpleShipmentIsRenamedAndItsReceiptShared() {
		RecyclerView list = view().findViewById(R.id.rv_historical);
		waitFor(() -> count(list) == 3 && list.getChildCount() > 1);
		list.getChildAt(1).performClick();
		waitFor(() -> current() instanceof ZalviViaDetailFragment && "Regalo Luis".contentEquals(((TextView) view().findViewById(R.id.alias_view)).getText()));
		// 6.95 as it is, not the Float's 6.9499998… cut
		assertTrue(((TextView) view().findViewById(R.id.tv_total)).getText().toString().matches("6[.,]95€"));
		// The receipt icon must be both visible on screen and clickable.
		assertTrue(view().findViewById(R.id.iv_extras_pdf_show).isShown() && view().findViewById(R.id.iv_extras_pdf_show).isEnabled());

		rename("Cumpleaños Luis");
		waitFor(() -> "Cumpleaños Luis".contentEquals(((TextView) view().findViewById(R.id.alias_view)).getText()));

		view().findViewById(R.id.share_button).performClick();
		Intent chooser = ModalsHost.await(() -> shadowOf(activity).getNextStartedActivity());
		// The started activity is a chooser whose EXTRA_INTENT holds the real share intent.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("application/pdf", share.getType());
	}

	/** A delivered burofax's detail shows its fee; its document is brought as a PDF and opened in the device's viewer; a bad alias is refused. */
	@Test
	public void aBurofaxDetailOpensItsDocument() throws Exception {
		RecyclerView list = view().findViewById(R.id.rv_historical);
		waitFor(() -> count(list) == 3 && list.getChildCount() > 2);
		list.getChildAt(2).performClick();
		waitFor(() -> current() instanceof IxlelioDetailFragment && "Reclamación fianza".contentEquals(((TextView) view().findViewById(R.id.alias_view)).getText()));
		RecyclerView breakdown = view().findViewById(R.id.rv_breakdown);
		// The fee breakdown must have exactly two rows before the total is read.
		waitFor(() -> breakdown.getChildCount() == 2);
		assertTrue(((TextView) view().findViewById(R.id.tv_total)).getText().toString().matches("18[.,]70€"));
		assertTrue(view().findViewById(R.id.btn_attachment_summary_show).isEnabled());

		view().findViewById(R.id.btn_attachment_summary_show).performClick();
		Intent chooser = ModalsHost.await(() -> shadowOf(activity).getNextStartedActivity());
		Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		// The downloaded document is expected under Downloads/PostalFiles in app storage, named
		// after the last path segment of the URI that was opened.
		java.io.File saved = new java.io.File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "PostalFiles/" + open.getData().getLastPathSegment());
		byte[] pdf = java.nio.file.Files.readAllBytes(saved.toPath());
		// ISO-8859-1 maps each byte to exactly one character, so the PDF header can be checked on
		// the raw bytes.
		assertTrue(new String(pdf, java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));

		// The alias with exclamation marks is refused with the delete_error message, and the old
		// alias is kept.
		rename("Fianza!!");
		waitFor(() -> ModalsHost.find(activity.getWindow().getDecorView(), activity.getString(R.string.delete_error)) != null);
		assertEquals("Reclamación fianza", ((TextView) view().findViewById(R.id.alias_view)).getText().toString());
	}

	/** A past burofax is sent again: its people and PDF open the burofax's PDF step in reuse mode, where the PDF opens in the viewer and is sent. */
	@Test
	public void aPastBurofaxIsSentAgain() {
		RecyclerView list = view().findViewById(R.id.rv_historical);
		waitFor(() -> count(list) == 3 && list.getChildCount() > 2);
		list.getChildAt(2).performClick();
		waitFor(() -> current() instanceof IxlelioDetailFragment && view().findViewById(R.id.reuse_button).isShown());
		view().findViewById(R.id.reuse_button).performClick();
		// Either the file name or the alias in the reuse field counts as the reuse screen having
		// loaded.
		waitFor(() -> current() instanceof IxlelioReuseFragment && "reclamacion.pdf".contentEquals(((TextView) view().findViewById(R.id.tv_reuse_pdf)).getText())
				|| current() instanceof IxlelioReuseFragment && "Reclamación fianza".contentEquals(((TextView) view().findViewById(R.id.tv_reuse_pdf)).getText()));
		view().findViewById(R.id.btn_reuse_continue).performClick();
		waitFor(() -> current() instanceof IxlelioExtrasFragment && current().getView() != null);
		ShipmentData data = ((IxlelioExtrasFragment) current()).getIxlelioViewModel().getShipmentData().getValue();
		assertEquals("Inmobiliaria", data.getReceiverData().getPersonalData().getName());
		view().findViewById(R.id.btn_card_attachment_show).performClick();
		Intent chooser = ModalsHost.await(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals(Intent.ACTION_VIEW, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		view().findViewById(R.id.btn_ixlelio_extras_continue).performClick();
		waitFor(() -> current() instanceof IxlelioSummaryFragment && current().getView() != null);
		view().findViewById(R.id.btn_burofax_summary_continue).performClick();
		// The test ends once the progress dialog for sending appears.
		waitFor(() -> current().getChildFragmentManager().findFragmentByTag("GenericProgressDialog") != null);
	}

	/**
	 * Opens the alias dialog, types into its custom view as an EditText, confirms, and idles so
	 * the result reaches the screen.
	 */
	private void rename(String alias) {
		view().findViewById(R.id.iv_edit_alias_attachment).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(alias);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ModalsHost.idle();
	}

	private void accept() {
		// Waits for both the dialog fragment and its view, because the button can only be found
		// once the view exists.
		waitFor(() -> current().getChildFragmentManager().findFragmentByTag("GenericDialog") != null
				&& current().getChildFragmentManager().findFragmentByTag("GenericDialog").getView() != null);
		current().getChildFragmentManager().findFragmentByTag("GenericDialog").requireView().findViewById(R.id.btn_positive).performClick();
		ModalsHost.idle();
	}

	private static int count(RecyclerView list) {
		// Returns -1 while the list is hidden or has no adapter, so a wait for a count of 3 keeps
		// waiting instead of failing.
		return list.isShown() && list.getAdapter() != null ? list.getAdapter().getItemCount() : -1;
	}

	/**
	 * row is a laid-out child index, not an adapter position, so it is only meaningful for rows
	 * that are currently on screen.
	 */
	private static String titleOf(RecyclerView list, int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
	}

	private View view() {
		return current().requireView();
	}

	private Fragment current() {
		return ModalsHost.current(activity);
	}
}
