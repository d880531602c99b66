/*
 * Drives the simple shipment under Robolectric through a SimpleShipmentFlow that is built anew
 * before each test, so no test sees another's screens or data. Table-driven tests feed parcel
 * measures and refund fields into the live screens and check both the view model's validation
 * result and whether the continue button is enabled. The price tests walk the whole flow through
 * the private helper to a CityPaq destination and read the offered delivery types. Document and
 * sender rules are checked directly on the static validators. The edit test leaves the summary for
 * three steps in turn and checks that each change is shown when the summary comes back.
 */
package es.mellania.widget.presentation.shipment;

import static es.mellania.widget.activities.Robo.waitFor;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.data;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.measure;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.prices;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.tap;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.text;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ixlelio.configuration.ProfileDataModel;
import app.shipment.sender.ShipmentSenderViewModel;

import es.mellania.widget.R;
import es.mellania.widget.domain.CityPaq;
import es.mellania.widget.domain.Profile;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.shipment.forms.IdDocument;
import es.mellania.widget.presentation.shipment.zalvivia.extras.SimpleShptExtrasFragment;
import es.mellania.widget.presentation.shipment.zalvivia.measurements.SimpleShptMeasurementsFragment;
import es.mellania.widget.presentation.shipment.zalvivia.measurements.ValidationError;
import es.mellania.widget.presentation.shipment.zalvivia.receiver.SimpleShptReceiverFragment;
import es.mellania.widget.presentation.shipment.zalvivia.summary.SimpleShptSummaryFragment;
import es.mellania.widget.presentation.shipment.zalvivia.typedelivery.SimpleShptTypeDeliveryFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the simple shipment rests on: the parcel's limits, the rates offered, the refund's IBAN, the sender's document and edits from the summary. */
@RunWith(RobolectricTestRunner.class)
public class SimpleShipmentRulesTest {
	private SimpleShipmentFlow flow;

	@Before
	public void openTheSimpleShipment() throws java.io.IOException {
		flow = new SimpleShipmentFlow();
	}

	/** Sides over 0, their sum within 23–210 cm, a side of 15 cm and another of 10 cm, a weight within 0.005–30 kg. */
	@Test
	public void theParcelsLimits() {
		// The same measurements screen is reused for every row, so each row is typed over the
		// previous row's values rather than into an empty form.
		SimpleShptMeasurementsFragment screen = flow.screen(SimpleShptMeasurementsFragment.class);
		// Each row is three sides, a weight and the expected error, or null for a valid parcel.
		// For example, 5+5+10 = 20 cm is below 23 and 100+100+20 = 220 cm is above 210, so both
		// give PERIMETER. 100+100+10 = 210 cm at 30 kg is accepted at both upper limits. 10×10×10
		// sums to 30 cm but has no 15 cm side, and 15×9×9 has no 10 cm side, so both give
		// MIN_MEASUREMENTS. The valid 10×30×20 row recurs so that some failing rows are typed over
		// a passing state.
		Object[][] cases = {
			{"10", "30", "20", "2", null},
			{"0", "30", "20", "2", ValidationError.INVALID_MEASURE},
			{"15", "10", "5", "1", null},
			{"5", "5", "10", "1", ValidationError.PERIMETER},
			{"15", "10", "5", "0.005", null},
			{"100", "100", "20", "1", ValidationError.PERIMETER},
			{"100", "100", "10", "30", null},
			{"10", "10", "10", "1", ValidationError.MIN_MEASUREMENTS},
			{"10", "30", "20", "2", null},
			{"15", "9", "9", "1", ValidationError.MIN_MEASUREMENTS},
			{"10", "30", "20", "2", null},
			{"10", "30", "20", "31", ValidationError.INVALID_WEIGHT},
			{".", "30", "20", "2", ValidationError.INVALID_MEASURE},
		};
		for (Object[] c : cases) {
			measure(screen, (String) c[0], (String) c[1], (String) c[2], (String) c[3]);
			// Arrays.toString(c) is the assertion message, so a failure names the row that broke.
			assertEquals(Arrays.toString(c), c[4], screen.getViewModel().validationErrors.getValue());
			// The button must be enabled exactly when no error is expected, which ties the view to
			// the view model's result.
			assertEquals(Arrays.toString(c), c[4] == null, screen.requireView().findViewById(R.id.btn_continue).isEnabled());
		}
	}

	/** Within a province the stub prices the provincial zone, and the light product it also offers is left out. */
	@Test
	public void withinAProvinceTheLightProductIsLeftOut() {
		// The list is compared in order, so both the set of products and the order in which they
		// are listed are fixed by this assertion.
		assertEquals(Arrays.asList("Paq Estandar 4.96€", "Paq Premium 6.78€"), prices(pricedForACityPaq("1", "28012")));
	}

	/** To the islands only the standard delivery is priced, at the islands' rate. */
	@Test
	public void toTheIslandsOnlyTheStandardIsOffered() {
		// Comparing the whole one-item list shows that no other product is offered, not just that
		// the standard one is present.
		assertEquals(Arrays.asList("Paq Estandar 9.20€"), prices(pricedForACityPaq("1", "07001")));
	}

	/** A refund goes on only with an IBAN whose check digits are right and an amount over 0 and under 1000 €. */
	@Test
	public void theRefundsIbanAndAmount() throws InterruptedException {
		flow.received();
		SimpleShptExtrasFragment extras = flow.deliveredAtTheOfficeOnTheMap();
		View screen = extras.requireView();
		View next = screen.findViewById(R.id.b_zalvivia_continue);
		// The refund checkbox is tapped once, before the loop, so every row is checked with the
		// refund switched on.
		tap(screen.findViewById(R.id.cb_zalvivia_extras_account_refund));
		// Each row is IBAN, amount and whether continuing is expected. The second row changes only
		// the check digits, the third adds spaces and tests the amount just under 1000, the fourth
		// is shorter, and 0 and 1000 test the amount's bounds. The passing row with 20 sits
		// between the failing amounts so each one is typed over a valid state.
		String[][] cases = {
			{"ES9121000418450200051332", "50", "true"},
			{"ES0021000418450200051332", "50", "false"},
			{"ES91 2100 0418 4502 0005 1332", "999.99", "true"},
			{"ES91210004184502000513", "50", "false"},
			{"ES9121000418450200051332", "20", "true"},
			{"ES9121000418450200051332", "0", "false"},
			{"ES9121000418450200051332", "20", "true"},
			{"ES9121000418450200051332", "1000", "false"},
		};
		for (String[] c : cases) {
			// The price is typed before the account so that the price's check finishes first, as
			// the following comment explains.
			type(screen, R.id.et_zalvivia_extras_price, c[1]);
			// each field's check runs apart on IO and may read the other field before it changes: the price's check ends first
			Thread.sleep(200);
			type(screen, R.id.et_zalvivia_extras_account, c[0]);
			boolean expected = Boolean.parseBoolean(c[2]);
			// The checks run off the main thread, so the button's state is polled rather than read
			// at once.
			waitFor(() -> next.isEnabled() == expected);
			assertEquals(Arrays.toString(c), expected, next.isEnabled());
		}
	}

	/** A DNI or NIE needs its control letter; a company may give a CIF; the sender's missing data, postal code and email are named. */
	@Test
	public void theSendersDocumentAndData() {
		// The second argument allows a company document. B12345674 fails without it and passes
		// with it, and the lower-case x…l form shows that a NIE is accepted in lower case.
		assertTrue(IdDocument.isValid("12345678Z", false));
		assertFalse(IdDocument.isValid("12345678A", false));
		assertTrue(IdDocument.isValid("x1234567l", false));
		assertFalse(IdDocument.isValid("B12345674", false));
		assertTrue(IdDocument.isValid("B12345674", true));

		Profile.Address address = new Profile.Address("Calle Mayor", "5", null, null, null, null, null, "Madrid", "Madrid", "28013", null);
		Profile.Contact contact = new Profile.Contact("ana@example.com", "34", "");
		Profile.Data person = new Profile.Data("Ana", "García", "", "12345678Z");
		// validate returns null when the data pass, and otherwise the string resource id of the
		// first problem found. Each following case changes one field of this baseline.
		assertNull(ShipmentSenderViewModel.validate(new ProfileDataModel(person, null, address, contact), false));
		assertEquals(Integer.valueOf(R.string.shpt_sender_error_nif),
				ShipmentSenderViewModel.validate(new ProfileDataModel(new Profile.Data("Ana", "García", "", "12345678A"), null, address, contact), false));
		assertEquals(Integer.valueOf(R.string.shpt_sender_error_missing),
				ShipmentSenderViewModel.validate(new ProfileDataModel(new Profile.Data("Ana", "", "", "12345678Z"), null, address, contact), false));
		assertEquals(Integer.valueOf(R.string.shpt_sender_error_postal_code), ShipmentSenderViewModel.validate(new ProfileDataModel(person, null,
				new Profile.Address("Calle Mayor", "5", null, null, null, null, null, "Madrid", "Madrid", "2801", null), contact), false));
		assertEquals(Integer.valueOf(R.string.shpt_sender_error_email),
				ShipmentSenderViewModel.validate(new ProfileDataModel(person, null, address, new Profile.Contact("ana@", "34", "")), false));
		// A company sender has null personal data and passes the company flag, which makes the CIF
		// B12345674 acceptable.
		assertNull(ShipmentSenderViewModel.validate(new ProfileDataModel(null, new Profile.Company("Talleres Ruiz SL", "B12345674", "Marta Ruiz"), address, contact), true));
	}

	/** Each edit from the summary comes back to it with the change; leaving an edited step asks whether to keep the change. */
	@Test
	public void editsFromTheSummaryGoBackAndForth() {
		// The summary variable is reassigned after each return instead of being reused, because
		// each edit leaves the summary screen.
		SimpleShptSummaryFragment summary = flow.summarised();
		tap(summary.requireView().findViewById(R.id.btn_summary_edit_measures));
		SimpleShptMeasurementsFragment measurements = flow.screen(SimpleShptMeasurementsFragment.class);
		measure(measurements, "10", "30", "20", "3");
		tap(measurements.requireView().findViewById(R.id.btn_save_changes));
		summary = flow.screen(SimpleShptSummaryFragment.class);
		// Typing 3 as the weight is shown on the summary as 3.0.
		assertEquals("3.0", text(summary.binding.getSummaryShipmentAttachment(), R.id.tv_weight_kg));

		tap(summary.binding.getSummaryShipmentAttachment().findViewById(R.id.iv_edit_extras));
		SimpleShptExtrasFragment extras = flow.extras();
		tap(extras.requireView().findViewById(R.id.cb_zalvivia_extras_pee));
		tap(extras.requireView().findViewById(R.id.b_zalvivia_save_changes));
		summary = flow.screen(SimpleShptSummaryFragment.class);
		assertEquals(View.VISIBLE, summary.binding.getSummaryShipmentAttachment().findViewById(R.id.tv_pee).getVisibility());

		tap(summary.requireView().findViewById(R.id.btn_summary_edit_receiver));
		SimpleShptReceiverFragment receiver = flow.screen(SimpleShptReceiverFragment.class);
		// Waits until the nested personal-data form exists and shows the kept name, so that the
		// edit replaces a value that has already loaded.
		waitFor(() -> receiver.getPersonalData() != null && receiver.getPersonalData().getView() != null
				&& "Luis".equals(text(receiver.requireView(), R.id.et_personal_name)));
		type(receiver.requireView(), R.id.et_personal_name, "Luisa");
		// Leaving with system back, instead of saving, is what must trigger the keep-or-lose
		// question.
		flow.activity.getOnBackPressedDispatcher().onBackPressed();
		ModalsHost.idle();
		// The question is a child fragment of the receiver screen, found by its tag.
		Fragment ask = receiver.getChildFragmentManager().findFragmentByTag("GenericDialog");
		assertNotNull(ask);
		assertNotNull(SimpleShipmentFlow.shown(ask.requireView(), "¿Quieres guardar los cambios antes de salir o perderlos?"));
		tap(SimpleShipmentFlow.shown(ask.requireView(), "Guardar"));
		summary = flow.screen(SimpleShptSummaryFragment.class);
		assertTrue(text(summary.binding.getSummaryReceiver(), R.id.tv_user_name).startsWith("Luisa López"));
		// The weight from the first edit survives the two later edits.
		assertEquals(3.0, data().getMeasurements().getWeight(), 1e-9);
	}

	/** The prices for a parcel of weight kg (10 × 30 × 20 cm) handed in at the Madrid office for a CityPaq of postalCode. */
	private SimpleShptTypeDeliveryFragment pricedForACityPaq(String weight, String postalCode) {
		// Uses a fixed 10×30×20 cm parcel so that only the weight and the destination's postal
		// code vary between price tests.
		SimpleShptMeasurementsFragment measurements = flow.screen(SimpleShptMeasurementsFragment.class);
		measure(measurements, "10", "30", "20", weight);
		tap(measurements.requireView().findViewById(R.id.btn_continue));
		SimpleShptReceiverFragment receiver = flow.handedInAtTheNearestOffice(flow.sentFrom(flow.screen(
				es.mellania.widget.presentation.shipment.zalvivia.sender.SimpleShptSenderFragment.class)));
		flow.receiver(receiver, "Luis", "luis@example.com");
		tap(receiver.requireView().findViewById(R.id.b_receiver_continue));
		flow.screen(es.mellania.widget.presentation.shipment.zalvivia.receiverSelector.SimpleShptReceiverSelectorFragment.class);
		// The values are set on the current back-stack entry's saved state, the same way a pick
		// returned from the map search would arrive, without opening the map.
		androidx.lifecycle.SavedStateHandle handle = flow.nav.getCurrentBackStackEntry().getSavedStateHandle();
		handle.set("citypaqMode", true);
		// The CityPaq's id is CP followed by the postal code, and the postal code is also its
		// eighth argument, which sets the destination's zone.
		handle.set("selectedFeature", new CityPaq("CP" + postalCode, 2, "Calle del CityPaq 1", 0, 0, "", "", postalCode, "", false, null, true, false, "", ""));
		// Lets the selector observe the saved-state values and move on to the extras before that
		// screen is looked up.
		ModalsHost.idle();
		SimpleShptExtrasFragment extras = flow.screen(SimpleShptExtrasFragment.class);
		tap(extras.requireView().findViewById(R.id.b_zalvivia_continue));
		SimpleShptSummaryFragment summary = flow.screen(SimpleShptSummaryFragment.class);
		tap(summary.requireView().findViewById(R.id.btn_summary_continue));
		SimpleShptTypeDeliveryFragment types = flow.screen(SimpleShptTypeDeliveryFragment.class);
		androidx.recyclerview.widget.RecyclerView list = types.requireView().findViewById(R.id.rv_type_delivery);
		// Prices arrive asynchronously, so this waits until the list has at least one row before
		// returning.
		waitFor(() -> list.getChildCount() > 0);
		return types;
	}
}
