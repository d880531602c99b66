package es.mellania.widget.presentation.shipment;

import static es.mellania.widget.activities.Robo.waitFor;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.data;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.prices;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.tap;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.text;
import static es.mellania.widget.presentation.shipment.SimpleShipmentFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import es.mellania.widget.R;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.domain.model.ShipmentExtra;
import es.mellania.widget.presentation.shipment.zalvivia.extras.SimpleShptExtrasFragment;
import es.mellania.widget.presentation.shipment.zalvivia.payment.SimpleShptPaymentFragment;
import es.mellania.widget.presentation.shipment.zalvivia.sender.SimpleShptSenderFragment;
import es.mellania.widget.presentation.shipment.zalvivia.successful.SimpleShptSuccessfulFragment;
import es.mellania.widget.presentation.shipment.zalvivia.summary.SimpleShptSummaryFragment;
import es.mellania.widget.presentation.shipment.zalvivia.typedelivery.SimpleShptTypeDeliveryFragment;
import es.mellania.widget.stubserver.ShipmentServices;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The simple shipment from the extras to its payment: a 10 × 30 × 20 cm parcel of 2 kg handed in at an office
 * in Madrid for a receiver at an office in Barcelona, priced by the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleShipmentPaymentTest {
	private SimpleShipmentFlow flow;

	@Before
	public void openTheSimpleShipment() throws java.io.IOException {
		flow = new SimpleShipmentFlow();
	}

	/** A refund with a wrong IBAN is told on its field and can't go on; with a right one it is kept and the summary follows. */
	@Test
	public void aRefundNeedsARightIban() {
		flow.received();
		SimpleShptExtrasFragment extras = flow.deliveredAtTheOfficeOnTheMap();
		View screen = extras.requireView();
		View next = screen.findViewById(R.id.b_zalvivia_continue);
		tap(screen.findViewById(R.id.cb_zalvivia_extras_account_refund));
		type(screen, R.id.et_zalvivia_extras_price, "50");
		type(screen, R.id.et_zalvivia_extras_account, "ES0021000418450200051332");
		waitFor(() -> !next.isEnabled());
		TextInputLayout account = screen.findViewById(R.id.til_zalvivia_extras_account_container);
		assertEquals("Revisa el IBAN y el importe, que debe estar entre 0 y 1000 €.", String.valueOf(account.getError()));

		type(screen, R.id.et_zalvivia_extras_account, "ES9121000418450200051332");
		waitFor(next::isEnabled);
		assertNull(account.getError());
		tap(next);
		flow.screen(SimpleShptSummaryFragment.class);
		// the extras are stored on the flow's scope, after the tap
		ShipmentExtra refund = ModalsHost.await(() -> data().getShipmentExtras().stream().filter(e -> "rec".equals(e.getId())).findFirst().orElse(null));
		assertEquals("ES9121000418450200051332", refund.getIban().replace(" ", ""));
		assertEquals(50.0, refund.getImport(), 1e-9);
	}

	/** The summary shows each part; editing the sender comes back to the same summary with the change. */
	@Test
	public void theSummaryShowsEachPartAndAnEditComesBackToIt() {
		SimpleShptSummaryFragment summary = flow.summarised();
		assertTrue(text(summary.binding.getSummarySender(), R.id.tv_user_name).startsWith("Ana García"));
		assertTrue(text(summary.binding.getSummaryReceiver(), R.id.tv_user_name).startsWith("Luis López"));
		assertEquals("10.0 × 30.0 × 20.0 cm", text(summary.binding.getSummaryShipmentAttachment(), R.id.tv_measures_cm));

		tap(summary.requireView().findViewById(R.id.btn_summary_edit_sender));
		SimpleShptSenderFragment sender = flow.screen(SimpleShptSenderFragment.class);
		View page = flow.senderPage(sender);
		waitFor(() -> "Ana".equals(text(page, R.id.et_data_name)));
		assertEquals(View.VISIBLE, page.findViewById(R.id.save_button).getVisibility());
		type(page, R.id.et_data_name, "Ana María");
		tap(page.findViewById(R.id.save_button));
		SimpleShptSummaryFragment again = flow.screen(SimpleShptSummaryFragment.class);
		assertTrue(text(again.binding.getSummarySender(), R.id.tv_user_name).startsWith("Ana María García"));

		flow.activity.getOnBackPressedDispatcher().onBackPressed();
		flow.screen(SimpleShptExtrasFragment.class);
	}

	/** The delivery types are those the stub server priced for the parcel's billable weight and zone. */
	@Test
	public void theDeliveryTypesShowTheStubServersPrices() {
		SimpleShptTypeDeliveryFragment types = flow.priced();
		assertEquals(Arrays.asList("Paq Estandar 7.62€", "Paq Premium 10.41€"), prices(types));
	}

	/** The chosen price is previewed and paid on the gateway; the gateway's refusal is told and nothing is registered. */
	@Test
	public void aDeclinedPaymentIsTold() throws Exception {
		SimpleShptPaymentFragment payment = flow.atTheGateway(1);
		assertEquals(10.41, data().getPayment().getTotalAmount(), 1e-9);
		String code = data().getPreRegisterCode();
		assertTrue(code, code.startsWith("PQ2800101"));

		assertTrue(SimpleShipmentFlow.pay(payment).contains("Pago denegado"));
		waitFor(() -> flow.dialogText("GenericProgressDialog", "El pago no se ha completado. Puedes intentarlo de nuevo.") != null);
		assertFalse(ShipmentServices.registered().stream().anyMatch(s -> code.equals(s.get("code").getAsString())));
	}

	/** A payment the gateway accepts registers the shipment once, and the success shows its code; leaving it ends the shipment at the hub. */
	@Test
	public void aPaidShipmentShowsItsCode() throws Exception {
		SimpleShptPaymentFragment payment = flow.atTheGateway(0);
		String code = data().getPreRegisterCode();
		ShipmentServices.nextPaymentSucceeds();
		assertTrue(SimpleShipmentFlow.pay(payment).contains("Pago aceptado"));
		SimpleShptSuccessfulFragment success = flow.screen(SimpleShptSuccessfulFragment.class);
		assertEquals(code, text(success.requireView(), R.id.tv_code));
		assertEquals(1, ShipmentServices.registered().stream().filter(s -> code.equals(s.get("code").getAsString())).count());

		flow.activity.getOnBackPressedDispatcher().onBackPressed();
		flow.screen(ShipmentFragment.class);
		assertNull("the paid shipment is over", org.koin.core.context.KoinContextHandler.INSTANCE.get().getScopeOrNull("SimpleShptScopeID"));
	}
}
