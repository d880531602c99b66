package es.mellania.widget.presentation.shipment;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.R;
import es.mellania.widget.presentation.home.HomeFragment;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.shipment.zalvivia.info.SimpleShptInfoFragment;
import es.mellania.widget.presentation.shipment.zalvivia.measurements.SimpleShptMeasurementsFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The simple shipment from BaseActivity's start: the "Envíos" tab, the choice of a simple shipment, then its steps (jobs 55–67). */
@RunWith(RobolectricTestRunner.class)
public class SimpleShipmentTest {
	private FragmentActivity activity;
	private NavController nav;

	@Before
	public void openTheSimpleShipment() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.laterRun();
		nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
		waitFor(() -> current() instanceof HomeFragment);
		activity.findViewById(R.id.tab_shipment).performClick();
		waitFor(() -> current() instanceof ShipmentFragment && current().getView() != null);
		RecyclerView send = current().requireView().findViewById(R.id.rv_shipment_send);
		waitFor(() -> send.getChildCount() == 1);
		send.getChildAt(0).performClick();
		waitFor(() -> current() instanceof ShipmentSelectionFragment && current().getView() != null);
		((ShipmentSelectionFragment) current()).binding.getZalviViaButton().performClick();
		current().requireView().findViewById(R.id.btn_shipment_selection_continue).performClick();
		waitFor(() -> current() instanceof SimpleShptMeasurementsFragment && current().getView() != null);
	}

	/** Jobs 55, 56: the exact measures give the volumetric weight that lets the user go on; the info explains the limits. */
	@Test
	public void theMeasuresGiveTheVolumetricWeightAndTheInfoExplainsThem() {
		SimpleShptMeasurementsFragment measurements = (SimpleShptMeasurementsFragment) current();
		View next = measurements.requireView().findViewById(R.id.btn_continue);
		assertFalse(next.isEnabled());
		measure(measurements, "10", "30", "20", "2");
		assertTrue(next.isEnabled());
		assertEquals(1.0, measurements.getViewModel().volumetricWeight.getValue(), 1e-9);
		assertEquals("Peso volumétrico: 1.00 kg", text(measurements, R.id.tv_volumetric_weight_value));

		tap(measurements.binding.getToolbarMeasurements().findViewById(R.id.iv_toolbar_info));
		waitFor(() -> current() instanceof SimpleShptInfoFragment && current().getView() != null);
		activity.getOnBackPressedDispatcher().onBackPressed();
		waitFor(() -> current() instanceof SimpleShptMeasurementsFragment && current().getView() != null);
	}

	/** Job 55: a parcel out of the limits is refused with the screen's message and no volumetric weight. */
	@Test
	public void aParcelOutOfTheLimitsShowsTheScreensMessage() {
		SimpleShptMeasurementsFragment measurements = (SimpleShptMeasurementsFragment) current();
		measure(measurements, "5", "5", "5", "1");
		assertNotNull(shown(activity.getWindow().getDecorView(), "Las medidas o el peso no son correctos. Revisa los límites del envío."));
		assertFalse(measurements.requireView().findViewById(R.id.btn_continue).isEnabled());
	}

	static void measure(SimpleShptMeasurementsFragment screen, String height, String length, String width, String weight) {
		View form = screen.requireView();
		((EditText) form.findViewById(R.id.et_height)).setText(height);
		((EditText) form.findViewById(R.id.et_length)).setText(length);
		((EditText) form.findViewById(R.id.et_width)).setText(width);
		((EditText) form.findViewById(R.id.et_weight)).setText(weight);
		tap(form.findViewById(R.id.btn_volumetric_weight));
	}

	/** A tap a second after the last one, as the screens' safe click listeners want. */
	static void tap(View view) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		view.performClick();
		ModalsHost.idle();
	}

	/** The text view under root that shows text, or null. */
	static TextView shown(View root, String text) {
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = shown(((ViewGroup) root).getChildAt(i), text);
				if (found != null) return found;
			}
		return null;
	}

	private static String text(Fragment screen, int id) {
		return ((TextView) screen.requireView().findViewById(id)).getText().toString();
	}

	private Fragment current() {
		return ModalsHost.current(activity);
	}
}
