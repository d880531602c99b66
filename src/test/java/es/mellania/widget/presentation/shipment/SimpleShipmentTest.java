package es.mellania.widget.presentation.shipment;

import static es.mellania.widget.activities.Robo.waitFor;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.data;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.measure;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.shown;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.tap;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.text;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.ReceiverType;
import es.mellania.widget.domain.model.SenderType;
import es.mellania.widget.domain.model.ShipmentDeliveryAddressType;
import es.mellania.widget.presentation.shipment.zalvivia.address.SimpleShptAddressFragment;
import es.mellania.widget.presentation.shipment.zalvivia.extras.SimpleShptExtrasFragment;
import es.mellania.widget.presentation.shipment.zalvivia.info.SimpleShptInfoFragment;
import es.mellania.widget.presentation.shipment.zalvivia.measurements.SimpleShptMeasurementsFragment;
import es.mellania.widget.presentation.shipment.zalvivia.receiver.SimpleShptReceiverFragment;
import es.mellania.widget.presentation.shipment.zalvivia.receiverSelector.SimpleShptReceiverSelectorFragment;
import es.mellania.widget.presentation.shipment.zalvivia.sender.SimpleShptSenderFragment;
import es.mellania.widget.presentation.shipment.zalvivia.senderSelector.SimpleShptSenderSelectorFragment;
import es.mellania.widget.presentation.shipment.zalvivia.summary.SimpleShptSummaryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The simple shipment from BaseActivity's start, up to where the parcel goes (the points picked on the map search). */
@RunWith(RobolectricTestRunner.class)
public class SimpleShipmentTest {
	private static final String CITYPAQ_ADDRESS = "Calle De Preciados 10, Madrid, Madrid";
	private SimpleShipmentFlow flow;

	@Before
	public void openTheSimpleShipment() throws java.io.IOException {
		flow = new SimpleShipmentFlow();
	}

	/** The exact measures give the volumetric weight that lets the user go on; the info explains the limits. */
	@Test
	public void theMeasuresGiveTheVolumetricWeightAndTheInfoExplainsThem() {
		SimpleShptMeasurementsFragment measurements = flow.screen(SimpleShptMeasurementsFragment.class);
		View next = measurements.requireView().findViewById(R.id.btn_continue);
		assertFalse(next.isEnabled());
		measure(measurements, "10", "30", "20", "2");
		assertTrue(next.isEnabled());
		assertEquals(1.0, measurements.getViewModel().volumetricWeight.getValue(), 1e-9);
		assertEquals("Peso volumétrico: 1.00 kg", text(measurements.requireView(), R.id.tv_volumetric_weight_value));

		tap(measurements.binding.getToolbarMeasurements().findViewById(R.id.iv_toolbar_info));
		flow.screen(SimpleShptInfoFragment.class);
		flow.activity.getOnBackPressedDispatcher().onBackPressed();
		flow.screen(SimpleShptMeasurementsFragment.class);
	}

	/** A parcel out of the limits is refused with its rule's message and no volumetric weight; the toolbar's back leaves the step. */
	@Test
	public void aParcelOutOfTheLimitsShowsTheScreensMessage() {
		SimpleShptMeasurementsFragment measurements = flow.screen(SimpleShptMeasurementsFragment.class);
		measure(measurements, "5", "5", "5", "1");
		assertNotNull(shown(flow.activity.getWindow().getDecorView(), "La suma de alto, largo y ancho debe estar entre 23 y 210 cm."));
		assertFalse(measurements.requireView().findViewById(R.id.btn_continue).isEnabled());
		tap(measurements.binding.getToolbarMeasurements().findViewById(R.id.iv_toolbar_back));
		flow.screen(ShipmentSelectionFragment.class);
	}

	/** The sender's missing data are named; a person's data are kept and lead to where the parcel is handed in. */
	@Test
	public void thePersonSendingIsKeptAndLeadsToWhereTheParcelIsHandedIn() {
		SimpleShptSenderFragment sender = flow.measured();
		View page = flow.senderPage(sender);
		assertFalse(page.findViewById(R.id.continue_button).isEnabled());

		flow.person(sender, "Ana", "28013", "ana@example.com");
		tap(page.findViewById(R.id.continue_button));
		flow.screen(SimpleShptSenderSelectorFragment.class);
		assertEquals(SenderType.PARTICULAR, data().getSender().getType());
		assertEquals("Ana", data().getSender().getData().getPersonalData().getName());
		assertEquals("28013", data().getSender().getData().getDirectionData().getPostalCode());
		assertEquals("ana@example.com", data().getSender().getData().getPrivacyData().getEmail());
	}

	/** Cancelling the shipment from a step asks first, then discards it and goes back to the hub. */
	@Test
	public void cancellingDiscardsTheShipment() {
		SimpleShptSenderFragment sender = flow.measured();
		tap(sender.requireView().findViewById(R.id.tv_toolbar_right_action));
		androidx.fragment.app.Fragment ask = sender.getChildFragmentManager().getFragments().get(sender.getChildFragmentManager().getFragments().size() - 1);
		assertNotNull(shown(ask.requireView(), "¿Seguro que quieres salir? Se perderán los datos introducidos."));
		tap(shown(ask.requireView(), "Sí"));
		flow.screen(ShipmentFragment.class);
		assertEquals(null, org.koin.core.context.KoinContextHandler.INSTANCE.get().getScopeOrNull("SimpleShptScopeID"));
	}

	/** The company's tab asks for its name and NIF, and keeps the sender as a company, which the summary names with no contact person. */
	@Test
	public void aCompanySendsFromItsTab() {
		SimpleShptSenderFragment sender = flow.measured();
		flow.senderPage(sender);
		tap(sender.requireView().findViewById(R.id.rightSelector));
		waitFor(() -> sender.binding().vpContainer.getCurrentItem() == 1);
		View page = flow.senderPage(sender);
		assertEquals(View.VISIBLE, sender.requireView().findViewById(R.id.footer).getVisibility());
		waitFor(() -> page.findViewById(R.id.et_company_name) != null && page.findViewById(R.id.et_email_data) != null);
		type(page, R.id.et_company_name, "Talleres Ruiz SL");
		SimpleShipmentFlow.address(page, "Calle Toledo", "28013", "pedidos@example.com");
		type(page, R.id.et_company_nif, "B1234567");
		assertFalse(page.findViewById(R.id.continue_button).isEnabled());
		type(page, R.id.et_company_nif, "B12345674");
		tap(page.findViewById(R.id.continue_button));
		SimpleShptReceiverFragment receiver = flow.handedInAtTheNearestOffice(flow.screen(SimpleShptSenderSelectorFragment.class));
		assertEquals(SenderType.COMPANY, data().getSender().getType());
		flow.receiver(receiver, "Luis", "luis@example.com");
		tap(receiver.requireView().findViewById(R.id.b_receiver_continue));
		flow.screen(SimpleShptReceiverSelectorFragment.class);
		tap(flow.deliveredAtTheOfficeOnTheMap().requireView().findViewById(R.id.b_zalvivia_continue));
		SimpleShptSummaryFragment summary = flow.screen(SimpleShptSummaryFragment.class);
		assertTrue(text(summary.binding.getSummarySender(), R.id.tv_user_name).startsWith("Talleres Ruiz SL B12345674 \n"));
	}

	/** The offices around the user are offered; picking one keeps it as where the parcel is handed in and opens the receiver. */
	@Test
	public void theOfficesAroundAreOfferedToHandTheParcelIn() {
		SimpleShptSenderSelectorFragment selector = flow.sent();
		ListView offices = selector.requireView().findViewById(R.id.lv_sender_selector_offices);
		waitFor(() -> offices.getAdapter() != null && offices.getAdapter().getCount() > 0);
		assertEquals(SimpleShipmentFlow.OFFICE_ADDRESS, offices.getAdapter().getItem(0));

		SimpleShptReceiverFragment receiver = flow.handedInAtTheNearestOffice(selector);
		assertEquals(ShipmentDeliveryAddressType.OFFICE, data().getSender().getDeliveryAddress().getType());
		assertEquals(SimpleShipmentFlow.OFFICE_ID, data().getSender().getDeliveryAddress().getId());
		assertEquals("Lo entregas en: " + SimpleShipmentFlow.OFFICE_ADDRESS, text(receiver.requireView(), R.id.tv_receiver_delivery_point));
	}

	/**
	 * A CityPaq picked on the map search (the selector's search around a typed street) arrives at the receiver and is
	 * kept; the receiver's name and email let the user go on to where the parcel goes.
	 */
	@Test
	public void theReceiverTakesThePointPickedOnTheMap() {
		SimpleShptReceiverFragment receiver = flow.handedInOnTheMap(flow.sent());
		assertEquals(ShipmentDeliveryAddressType.CITYPAQ, data().getSender().getDeliveryAddress().getType());
		assertEquals("CP28001", data().getSender().getDeliveryAddress().getId());
		assertEquals("Lo entregas en: " + CITYPAQ_ADDRESS, text(receiver.requireView(), R.id.tv_receiver_delivery_point));

		View next = receiver.requireView().findViewById(R.id.b_receiver_continue);
		flow.receiver(receiver, "Luis", "luis@");
		assertFalse(next.isEnabled());
		type(receiver.requireView(), R.id.et_email_data, "luis@example.com");
		assertTrue(next.isEnabled());
		tap(next);
		flow.screen(SimpleShptReceiverSelectorFragment.class);
		assertEquals("Luis", data().getReceiver().getData().getPersonalData().getName());
		assertEquals("luis@example.com", data().getReceiver().getData().getPrivacyData().getEmail());
	}

	/** An office picked on the map search for the receiver arrives at the extras with its address and postal code. */
	@Test
	public void anOfficeForTheReceiverArrivesAtTheExtras() {
		SimpleShptReceiverSelectorFragment selector = flow.received();
		assertTrue(selector.requireView().findViewById(R.id.btn_receiver_selector_citypaq).isEnabled());
		flow.deliveredAtTheOfficeOnTheMap();
		assertEquals(ReceiverType.OFFICE, data().getReceiver().getType());
		assertEquals("Via Laietana 50, Barcelona, Barcelona", data().getReceiver().getData().getDirectionData().getAddress());
		assertEquals("Barcelona", data().getReceiver().getData().getDirectionData().getCity());
		assertEquals("08003", data().getReceiver().getData().getDirectionData().getPostalCode());
	}

	/** A CityPaq picked on the map search comes back to the selector as where the parcel goes, with its postal code, and leads to the extras. */
	@Test
	public void aCityPaqPickedOnTheMapIsWhereTheParcelGoes() {
		SimpleShptReceiverSelectorFragment selector = flow.received();
		flow.pickedOnTheMap(selector.requireView().findViewById(R.id.btn_receiver_selector_citypaq), "arenal madr", "CP28001");
		flow.screen(SimpleShptExtrasFragment.class);
		assertEquals(ReceiverType.CITYPAQ, data().getReceiver().getType());
		assertEquals("28013", data().getReceiver().getData().getDirectionData().getPostalCode());
		assertEquals("Luis", data().getReceiver().getData().getPersonalData().getName());
	}

	/** At home, the receiver's address is asked for (all its main parts, a right postal code) and kept, then the extras follow. */
	@Test
	public void theReceiversHomeAddressLeadsToTheExtras() {
		SimpleShptReceiverSelectorFragment selector = flow.received();
		tap(selector.requireView().findViewById(R.id.btn_receiver_selector_home));
		SimpleShptAddressFragment address = flow.screen(SimpleShptAddressFragment.class);
		View form = address.requireView();
		View next = form.findViewById(R.id.continue_button);
		waitFor(() -> form.findViewById(R.id.et_direction_address) != null);
		type(form, R.id.et_direction_address, "Calle de Atocha");
		type(form, R.id.et_direction_number, "20");
		type(form, R.id.et_direction_postal_code, "2801");
		type(form, R.id.et_direction_city, "Madrid");
		type(form, R.id.et_direction_province, "Madrid");
		assertFalse(next.isEnabled());
		type(form, R.id.et_direction_postal_code, "28012");
		assertTrue(next.isEnabled());
		tap(next);
		flow.screen(SimpleShptExtrasFragment.class);
		assertEquals(ReceiverType.ADDRESS, data().getReceiver().getType());
		assertEquals("28012", data().getReceiver().getData().getDirectionData().getPostalCode());
		assertEquals("Luis", data().getReceiver().getData().getPersonalData().getName());
	}
}
