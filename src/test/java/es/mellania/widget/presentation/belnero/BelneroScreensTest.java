package es.mellania.widget.presentation.belnero;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.home.holder.PromoItemHolder;

import es.mellania.widget.R;
import es.mellania.widget.presentation.appointment.AppointmentFragment;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.home.HomeFragment;
import es.mellania.widget.presentation.login.LoginFragment;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.profile.ProfileFragment;
import es.mellania.widget.presentation.shipment.ShipmentFragment;
import es.mellania.widget.presentation.shipmentlocator.ShipmentLocatorFragment;
import es.mellania.widget.stubserver.BelneroServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A signed-in user's managed shipments, from the "Envíos" tab, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class BelneroScreensTest {
	private BaseActivity activity;

	@Before
	public void signInAndOpenTheManagedShipments() throws java.io.IOException {
		BelneroServices.forget();
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.atHome();
		signInAndOpen("ana.garcia@example.com", "Clave.2024");
	}

	/** Signs in from the profile and opens the managed shipments from the "Envíos" tab. */
	private void signInAndOpen(String user, String password) {
		activity.findViewById(R.id.tab_profile).performClick();
		waitFor(() -> current() instanceof ProfileFragment && current().getView() != null);
		current().requireView().findViewById(R.id.btn_profile_login).performClick();
		waitFor(() -> current() instanceof LoginFragment && current().getView() != null);
		((EditText) current().requireView().findViewById(R.id.etUser_login)).setText(user);
		((EditText) current().requireView().findViewById(R.id.etPassword_login)).setText(password);
		current().requireView().findViewById(R.id.btLogin_login).performClick();
		waitFor(() -> current() instanceof ProfileFragment && current().getView() != null);
		activity.findViewById(R.id.tab_shipment).performClick();
		waitFor(() -> current() instanceof ShipmentFragment && current().getView() != null);
		RecyclerView manage = current().requireView().findViewById(R.id.rv_shipment_manage);
		waitFor(() -> manage.getChildCount() > 0);
		manage.getChildAt(0).performClick();
		waitFor(() -> current() instanceof BelneroFragment && current().getView() != null);
	}

	/**
	 * The first visit explains the list and links the phone's shipments; the tabs split them into those on their way
	 * and the delivered one, a filter keeps the burofax; unlinking asks first, then the list offers to link again.
	 */
	@Test
	public void theLinkedShipmentsAreListedByTabAndFilter() {
		accept();
		RecyclerView list = view().findViewById(R.id.paqbooks_recycler);
		waitFor(() -> list.isShown() && count(list) == 3);
		assertEquals("PK24 0000 0000 0002", titleOf(list, 2));

		view().findViewById(R.id.rightSelector).performClick();
		waitFor(() -> count(list) == 1 && "PQ47 A100 0000 0010 1280 13X".equals(titleOf(list, 0)));

		view().findViewById(R.id.leftSelector).performClick();
		view().findViewById(R.id.ivRightFirst_toolbar).performClick();
		RecyclerView filters = view().findViewById(R.id.filter_recycler);
		waitFor(() -> filters.isShown() && filters.getChildCount() == 7);
		filters.getChildAt(5).performClick();
		waitFor(() -> count(list) == 1 && "BF24 0000 0000 0001".equals(titleOf(list, 0)));
		view().findViewById(R.id.tv_clear_filters).performClick();
		waitFor(() -> count(list) == 3);

		view().findViewById(R.id.belnero_unlink).performClick();
		accept();
		waitFor(() -> view().findViewById(R.id.btn_link_belnero).isShown() && !list.isShown());
		view().findViewById(R.id.btn_link_belnero).performClick();
		waitFor(() -> list.isShown() && count(list) == 3);
	}

	/** After a sign-out, the next account signed in on the device is offered to link its own phone's shipments. */
	@Test
	public void theNextAccountIsOfferedToLinkItsShipments() {
		accept();
		waitFor(() -> count(view().findViewById(R.id.paqbooks_recycler)) == 3);
		activity.findViewById(R.id.tab_profile).performClick();
		waitFor(() -> current() instanceof ProfileFragment && current().getView() != null);
		es.mellania.widget.presentation.profile.AccountScreensTest.signOut(activity);
		signInAndOpen("luis.perez@example.com", "Luis#1234");
		accept();
		waitFor(() -> count(view().findViewById(R.id.paqbooks_recycler)) == 1);
	}

	/**
	 * A shipment's detail renames it (the service keeps the new alias, a bad one brings the screen's message), copies its
	 * code, unfollows it after asking (it leaves the list for the not-followed filter) and tracks it in the locator; the
	 * locator shares its text.
	 */
	@Test
	public void theDetailRenamesCopiesUnfollowsAndTracksAShipment() {
		accept();
		RecyclerView list = view().findViewById(R.id.paqbooks_recycler);
		waitFor(() -> list.isShown() && count(list) == 3);
		list.getChildAt(0).performClick();
		waitFor(() -> current() instanceof BelneroDetailFragment && ((TextView) view().findViewById(R.id.tv_user_name)).getText().toString().contains("Tienda Sol"));
		assertEquals("RR123456789ES", ((TextView) view().findViewById(R.id.tv_shipping_number)).getText().toString());

		rename("Libros");
		waitFor(() -> "Libros".contentEquals(((TextView) view().findViewById(R.id.tv_alias_belnero)).getText()));
		rename("Libros!!");
		waitFor(() -> ModalsHost.find(activity.getWindow().getDecorView(), activity.getString(R.string.edit_alias_error)) != null);
		assertEquals("Libros", ((TextView) view().findViewById(R.id.tv_alias_belnero)).getText().toString());

		view().findViewById(R.id.iv_copy_code_belnero).performClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("RR123456789ES", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		view().findViewById(R.id.follow_button).findViewById(R.id.fab_belnero).performClick();
		accept();
		waitFor(() -> activity.getString(R.string.recover).contentEquals(((TextView) view().findViewById(R.id.follow_button).findViewById(R.id.tv_belnero_button)).getText()));

		view().findViewById(R.id.tv_track_belnero).performClick();
		waitFor(() -> current() instanceof ShipmentLocatorFragment && current().getView() != null);
		activity.getOnBackPressedDispatcher().onBackPressed();
		waitFor(() -> current() instanceof BelneroDetailFragment && current().getView() != null);
		activity.getOnBackPressedDispatcher().onBackPressed();
		waitFor(() -> current() instanceof BelneroFragment && current().getView() != null);
		RecyclerView shown = view().findViewById(R.id.paqbooks_recycler);
		waitFor(() -> count(shown) == 2);
		view().findViewById(R.id.ivRightFirst_toolbar).performClick();
		RecyclerView filters = view().findViewById(R.id.filter_recycler);
		waitFor(() -> filters.getChildCount() == 7);
		filters.getChildAt(6).performClick();
		waitFor(() -> count(shown) == 1 && "Libros".equals(titleOf(shown, 0)));
	}

	/** The linked shipments shown in the home come as cards there, and a card opens its shipment's detail. */
	@Test
	public void aHomeCardOpensItsShipment() {
		accept();
		waitFor(() -> count(view().findViewById(R.id.paqbooks_recycler)) == 3);
		activity.findViewById(R.id.tab_home).performClick();
		waitFor(() -> current() instanceof HomeFragment && current().getView() != null);
		// the card shown first is the shipment's (the pager shows the banners before the sign-in until it has the new ones)
		RecyclerView cards = (RecyclerView) ((ViewPager2) view().findViewById(R.id.vp_home_banners)).getChildAt(0);
		waitFor(() -> cards.getChildCount() > 0 && cards.getChildViewHolder(cards.getChildAt(0)) instanceof PromoItemHolder);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
		cards.getChildAt(0).performClick();
		waitFor(() -> current() instanceof BelneroDetailFragment && current().getView() != null);
		assertEquals("RR123456789ES", ((TextView) view().findViewById(R.id.tv_shipping_number)).getText().toString());
	}

	/** The detail of a shipment waiting at an office opens an appointment at that office. */
	@Test
	public void theDetailOpensAnAppointmentAtItsOffice() {
		accept();
		RecyclerView list = view().findViewById(R.id.paqbooks_recycler);
		waitFor(() -> list.isShown() && count(list) == 3);
		list.getChildAt(0).performClick();
		// the detail has loaded (the button is there before it, with nothing behind it)
		waitFor(() -> current() instanceof BelneroDetailFragment && ((TextView) view().findViewById(R.id.tv_user_name)).getText().toString().contains("Tienda Sol")
				&& view().findViewById(R.id.appointment_button).isShown());
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
		view().findViewById(R.id.appointment_button).findViewById(R.id.fab_belnero_y).performClick();
		waitFor(() -> current() instanceof AppointmentFragment && current().getView() != null);
		assertEquals("Calle del Arenal 9", ((TextView) view().findViewById(R.id.tv_office_appointment)).getText().toString());
	}

	private void rename(String alias) {
		view().findViewById(R.id.iv_edit_alias_belnero).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(alias);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ModalsHost.idle();
	}

	/** Accepts the dialog the screen shows. */
	private void accept() {
		waitFor(() -> current().getChildFragmentManager().findFragmentByTag("GenericDialog") != null
				&& current().getChildFragmentManager().findFragmentByTag("GenericDialog").getView() != null);
		current().getChildFragmentManager().findFragmentByTag("GenericDialog").requireView().findViewById(R.id.btn_positive).performClick();
		ModalsHost.idle();
	}

	private static int count(RecyclerView list) {
		return list.isShown() && list.getAdapter() != null ? list.getAdapter().getItemCount() : -1;
	}

	private static String titleOf(RecyclerView list, int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title_belnero)).getText().toString();
	}

	private View view() {
		return current().requireView();
	}

	private Fragment current() {
		return ModalsHost.current(activity);
	}
}
