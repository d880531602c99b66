/*
 * Robolectric tests that drive the app from its start, against the stub server, to the signed-in
 * user's list of codes and the code detail. signedIn accepts the pending terms, opens home and
 * logs in from the profile. codes then opens the codes card on the shipment hub, so signedIn or
 * atHome must run first. Each step polls with waitFor until ModalsHost.current is the wanted
 * fragment and has a view, and only then reads its views. titles turns the rows on screen into one
 * string to compare, and findEditText finds the alias dialog's input by walking its view tree.
 */
package es.mellania.widget.presentation.shipment;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.R;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.profile.ProfileFragment;
import es.mellania.widget.presentation.shipment.mycodes.DetailBottomDialogFragment;
import es.mellania.widget.presentation.shipment.mycodes.MyCodesFragment;
import es.mellania.widget.presentation.shipment.officeForm.OfficeFormSummaryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The user's pre-registration codes from the "Envíos" tab, signed in, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MyCodesTest {

	/** The codes by tab (in progress, expired), a code's detail, its alias (which the server keeps), and the code sent again. */
	@Test
	public void theCodesShowByTabAndACodeTakesANewAlias() throws java.io.IOException {
		BaseActivity activity = signedIn("pablo.mora@example.com", "Pablo*2024");
		MyCodesFragment codes = codes(activity);
		RecyclerView list = codes.requireView().findViewById(R.id.rvCodes);
		// Matching a single title also shows that the tab has exactly one row, because titles
		// joins the rows with line breaks.
		waitFor(() -> titles(list).equals("Libros para Luis"));

		// The right selector switches the list to the other tab, and the same RecyclerView found
		// above shows the new rows.
		codes.requireView().findViewById(R.id.rightSelector).performClick();
		waitFor(() -> titles(list).equals("FO280130000025D"));
		codes.requireView().findViewById(R.id.leftSelector).performClick();
		waitFor(() -> titles(list).equals("Libros para Luis"));

		list.getChildAt(0).performClick();
		// The lambda yields null until the detail is in the codes fragment's child manager under
		// "DETALLE_CODIGO" and has a view.
		DetailBottomDialogFragment detail = ModalsHost.await(() -> {
			Fragment shown = codes.getChildFragmentManager().findFragmentByTag("DETALLE_CODIGO");
			return shown != null && shown.getView() != null ? (DetailBottomDialogFragment) shown : null;
		});
		assertEquals("FO280130000017K", ((TextView) detail.requireView().findViewById(R.id.tv_code_detail_code)).getText().toString());
		detail.requireView().findViewById(R.id.btn_code_detail_alias).performClick();
		// The alias question is a platform AlertDialog, so it is fetched through the shadow, and
		// its input is found by walking the decor view, not by id.
		AlertDialog alias = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		EditText input = ModalsHost.await(() -> findEditText(alias.getWindow().getDecorView()));
		// The input starts with the current alias.
		assertEquals("Libros para Luis", input.getText().toString());
		input.setText("Regalo para Luis");
		alias.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// One accept updates the list row and the open detail.
		waitFor(() -> titles(list).equals("Regalo para Luis"));
		assertEquals("Regalo para Luis", ((TextView) detail.requireView().findViewById(R.id.tv_code_detail_alias)).getText().toString());

		// the server kept it: back on the hub, the codes open again with it
		detail.dismiss();
		// The detail is dismissed first, so the back press leaves the codes screen rather than the
		// sheet.
		activity.onBackPressed();
		waitFor(() -> ModalsHost.current(activity) instanceof ShipmentFragment);
		MyCodesFragment reopened = codes(activity);
		// The old list belongs to the fragment that is gone, so the reopened fragment's own list
		// is read.
		RecyclerView again = reopened.requireView().findViewById(R.id.rvCodes);
		waitFor(() -> titles(again).equals("Regalo para Luis"));

		// sent again: the code's sender and receiver fill the office form's summary (its deep link)
		again.getChildAt(0).performClick();
		DetailBottomDialogFragment reuse = ModalsHost.await(() -> {
			Fragment shown = reopened.getChildFragmentManager().findFragmentByTag("DETALLE_CODIGO");
			return shown != null && shown.getView() != null ? (DetailBottomDialogFragment) shown : null;
		});
		reuse.requireView().findViewById(R.id.btn_code_detail_reuse).performClick();
		// The type and the view are both awaited so that the cast and the binding read below find
		// a built screen.
		waitFor(() -> ModalsHost.current(activity) instanceof OfficeFormSummaryFragment && ModalsHost.current(activity).getView() != null);
		OfficeFormSummaryFragment summary = (OfficeFormSummaryFragment) ModalsHost.current(activity);
		// The receiver's name and surname come from the reused code.
		waitFor(() -> summary.binding.getReceiverSummary().getBinding().tvUserName.getText().toString().startsWith("Luis Pérez"));
	}

	/** Signed out, the codes' card leads to the sign-in instead. */
	@Test
	public void signedOutTheCodesCardAsksToSignIn() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		BaseActivity activity = ModalsHost.atHome();
		// Only the card is tapped; signed out, no codes screen is expected.
		openCodesCard(activity);
		waitFor(() -> ModalsHost.current(activity) instanceof es.mellania.widget.presentation.login.LoginFragment);
	}

	/** Starts the app and signs user in from the profile. */
	static BaseActivity signedIn(String user, String password) throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		BaseActivity activity = ModalsHost.atHome();
		activity.findViewById(R.id.tab_profile).performClick();
		waitFor(() -> ModalsHost.current(activity) instanceof ProfileFragment && ModalsHost.current(activity).getView() != null);
		ModalsHost.current(activity).requireView().findViewById(R.id.btn_profile_login).performClick();
		waitFor(() -> ModalsHost.current(activity) instanceof es.mellania.widget.presentation.login.LoginFragment && ModalsHost.current(activity).getView() != null);
		((EditText) ModalsHost.current(activity).requireView().findViewById(R.id.etUser_login)).setText(user);
		((EditText) ModalsHost.current(activity).requireView().findViewById(R.id.etPassword_login)).setText(password);
		ModalsHost.current(activity).requireView().findViewById(R.id.btLogin_login).performClick();
		// Back on the profile alone is not enough; the session must also hold the login result
		// before the caller goes on.
		waitFor(() -> ModalsHost.current(activity) instanceof ProfileFragment && activity.getSessionRepository().getLoginSuccess() != null);
		return activity;
	}

	/** The codes' screen, from the shipment hub's card. */
	static MyCodesFragment codes(BaseActivity activity) {
		openCodesCard(activity);
		waitFor(() -> ModalsHost.current(activity) instanceof MyCodesFragment && ModalsHost.current(activity).getView() != null);
		return (MyCodesFragment) ModalsHost.current(activity);
	}

	/**
	 * The card is found by its title text, not by its position, and every row that holds that text
	 * is clicked.
	 */
	private static void openCodesCard(BaseActivity activity) {
		activity.findViewById(R.id.tab_shipment).performClick();
		waitFor(() -> ModalsHost.current(activity) instanceof ShipmentFragment && ModalsHost.current(activity).getView() != null);
		RecyclerView manage = ModalsHost.current(activity).requireView().findViewById(R.id.rv_shipment_manage);
		// The title is read from the app's resources, so the test follows whatever that string
		// says.
		String card = activity.getString(R.string.codes_title);
		// This wait ensures that at least one row holds the title before the loop.
		waitFor(() -> ModalsHost.find(manage, card) != null);
		for (int i = 0; i < manage.getChildCount(); i++)
			if (ModalsHost.find(manage.getChildAt(i), card) != null) manage.getChildAt(i).performClick();
	}

	/** The titles the codes' list shows, one a line. */
	static String titles(RecyclerView list) {
		// A RecyclerView's children are only the rows laid out on screen, in order.
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++)
			titles.append(i > 0 ? "\n" : "").append(((TextView) list.getChildAt(i).findViewById(R.id.tv_code_title)).getText());
		// A hidden list gives "", the same as an empty list, so a wait on a tab's titles cannot
		// match while the list is hidden.
		return list.isShown() ? titles.toString() : "";
	}

	/**
	 * Depth-first, the first EditText in tree order wins; null when there is none.
	 */
	private static EditText findEditText(android.view.View view) {
		if (view instanceof EditText) return (EditText) view;
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		return null;
	}
}
