/*
 * Robolectric tests of the shipment tab. Setup accepts pending terms, reaches the home screen,
 * taps the tab and waits until ShipmentFragment is current with its view built, so each test
 * starts on the hub. The tests tap cards and buttons, then poll with waitFor until the screen they
 * expect is current. accept confirms the GenericDialog shown by a screen. countGraphs removes
 * graph entries from the back stack count, so only screens are counted.
 */
package es.mellania.widget.presentation.shipment;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.ShipmentData;
import es.mellania.widget.domain.model.ShipmentUserData;
import es.mellania.widget.presentation.modals.ModalsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

/** The "Envíos" tab from BaseActivity's start: the hub and the choice of the shipment's kind. */
@RunWith(RobolectricTestRunner.class)
public class ShipmentHubTest {
	private FragmentActivity activity;
	private NavController nav;

	@Before
	public void openTheShipmentTab() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.atHome();
		nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
		activity.findViewById(R.id.tab_shipment).performClick();
		// A fragment's view can still be null just after it becomes current, so the wait requires
		// both before any findViewById.
		waitFor(() -> current() instanceof ShipmentFragment && current().getView() != null);
	}

	/** The tab opens the hub once; its card leads to the choice of the shipment's kind. */
	@Test
	public void theTabOpensTheHubWhoseCardLeadsToTheChoice() {
		// The tab is tapped again while the hub is already showing; the back stack check that
		// follows confirms no second hub entry was added.
		activity.findViewById(R.id.tab_shipment).performClick();
		ModalsHost.idle();
		assertEquals(R.id.shipmentFragment, nav.getCurrentDestination().getId());
		// Two screen entries remain once graph entries are subtracted; an extra hub on the stack
		// would raise this count.
		assertEquals(2, nav.getBackStack().size() - countGraphs());

		RecyclerView send = current().requireView().findViewById(R.id.rv_shipment_send);
		// The list adds its card after layout, so the wait comes before getChildAt(0).
		waitFor(() -> send.getChildCount() == 1);
		assertEquals("Enviar un paquete", ((TextView) send.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
		send.getChildAt(0).performClick();
		waitFor(() -> current() instanceof ShipmentSelectionFragment && current().getView() != null);
	}

	/** Continuing needs a kind; cancelling asks first and goes back to the hub; a burofax draft is discarded after asking. */
	@Test
	public void theChoiceCancelsAndDiscardsADraftAfterAsking() {
		// Seeds the shared ShipmentViewModel before the selection screen opens; the assertions
		// below treat this as the burofax draft in progress.
		KoinJavaComponent.get(app.shipment.presentation.ShipmentViewModel.class).setShipmentData(new ShipmentData(new ShipmentUserData(), null));
		RecyclerView send = current().requireView().findViewById(R.id.rv_shipment_send);
		waitFor(() -> send.getChildCount() == 1);
		send.getChildAt(0).performClick();
		waitFor(() -> current() instanceof ShipmentSelectionFragment && current().getView() != null);
		ShipmentSelectionFragment selection = (ShipmentSelectionFragment) current();
		View cont = selection.requireView().findViewById(R.id.btn_shipment_selection_continue);
		// Continue stays disabled until a kind is selected.
		assertFalse(cont.isEnabled());
		selection.binding.getZalviViaButton().performClick();
		assertTrue(cont.isEnabled() && selection.binding.getZalviViaButton().isSelected());

		// the burofax draft shows as in progress; its discard asks first
		assertFalse(selection.binding.getIxlelioButton().isEnabled());
		// Tapping the draft's status view opens a confirmation, not an immediate discard; only
		// after accept is the data null and the button enabled again.
		selection.binding.getIxlelioButton().getStatusView().performClick();
		accept(selection);
		assertNull(selection.getViewModel().getIxlelioData().getValue());
		assertTrue(selection.binding.getIxlelioButton().isEnabled());

		selection.requireView().findViewById(R.id.btn_shipment_selection_cancel).performClick();
		accept(selection);
		waitFor(() -> current() instanceof ShipmentFragment);
		assertEquals(R.id.shipmentFragment, nav.getCurrentDestination().getId());
	}

	/**
	 * Waits for both the dialog fragment and its view, since the positive button exists only once
	 * the view is built; the idle lets the confirmed action run.
	 */
	private void accept(Fragment screen) {
		waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("GenericDialog") != null
				&& screen.getChildFragmentManager().findFragmentByTag("GenericDialog").getView() != null);
		screen.getChildFragmentManager().findFragmentByTag("GenericDialog").requireView().findViewById(R.id.btn_positive).performClick();
		ModalsHost.idle();
	}

	private int countGraphs() {
		int graphs = 0;
		for (androidx.navigation.NavBackStackEntry entry : nav.getBackStack())
			if (entry.getDestination() instanceof androidx.navigation.NavGraph) graphs++;
		return graphs;
	}

	private Fragment current() {
		return ModalsHost.current(activity);
	}
}
