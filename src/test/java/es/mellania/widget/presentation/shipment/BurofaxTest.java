package es.mellania.widget.presentation.shipment;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.R;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.shipment.burofax.summary.IxlelioSummaryFragment;
import es.mellania.widget.presentation.shipment.ixlelio.directions.receiver.IxlelioReceiverFragment;
import es.mellania.widget.presentation.shipment.ixlelio.extras.IxlelioExtrasFragment;
import es.mellania.widget.presentation.shipment.ixlelio.payment.IxlelioPaymentFragment;
import es.mellania.widget.presentation.shipment.ixlelio.succeeded.IxlelioSucceededFragment;
import es.mellania.widget.stubserver.ShipmentServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The burofax from the "Envíos" tab, against the stub server and its payment gateway. */
@RunWith(RobolectricTestRunner.class)
public class BurofaxTest {

	/**
	 * Sender, receiver, a PDF through the picker with its alias, the summary (the receiver
	 * edited from it), the payment (its lines priced) declined (back to the summary) and then paid: the
	 * burofax is registered with its code and the hub shows no draft; the gateway's page ends after.
	 */
	@Test
	public void aBurofaxWithItsPdfIsPaidAndRegistered() throws Exception {
		BurofaxFlow flow = new BurofaxFlow();
		IxlelioSummaryFragment summary = flow.summarised();
		assertNotNull(ModalsHost.find(summary.requireView(), "Contrato"));

		// the receiver edited from the summary comes back to it
		summary.binding.getReceiverSummary().getBinding().ivUserTitle.performClick();
		IxlelioReceiverFragment receiver = flow.screen(IxlelioReceiverFragment.class);
		waitFor(() -> "Jorge".equals(text(receiver.requireView(), R.id.et_data_name)));
		SimpleShipmentFlow.type(receiver.requireView(), R.id.et_data_name, "Jorge Luis");
		SimpleShipmentFlow.tap(receiver.requireView().findViewById(R.id.continue_button));
		summary = flow.screen(IxlelioSummaryFragment.class);
		IxlelioSummaryFragment edited = summary;
		waitFor(() -> edited.binding.getReceiverSummary().getBinding().tvUserName.getText().toString().startsWith("Jorge Luis Ruiz"));

		IxlelioPaymentFragment payment = paying(flow, summary);
		RecyclerView breakdown = payment.requireView().findViewById(R.id.rv_ixlelio_breakdown);
		waitFor(() -> breakdown.getChildCount() == 2);
		// the stub's exact prices, as they are
		assertTrue(text(breakdown.getChildAt(0), R.id.tv_breakdown_value).matches("17[.,]54€"));
		assertTrue(text(breakdown.getChildAt(1), R.id.tv_breakdown_value).matches("4[.,]36€"));
		assertTrue(text(payment.requireView(), R.id.tv_ixlelio_total), text(payment.requireView(), R.id.tv_ixlelio_total).matches("Total: 21[.,]90 €"));
		SimpleShipmentFlow.pay(payment.binding.getWebView(), payment.getWebViewClient());
		IxlelioSummaryFragment declined = flow.screen(IxlelioSummaryFragment.class);
		waitFor(() -> declined.requireView().findViewById(R.id.tv_burofax_payment_declined).getVisibility() == View.VISIBLE);
		answerLoaded(payment);
		// the server counted the PDF's pages
		assertNotNull(ModalsHost.find(declined.requireView(), "contrato.pdf · 3 páginas"));

		payment = paying(flow, declined);
		ShipmentServices.nextPaymentSucceeds();
		SimpleShipmentFlow.pay(payment.binding.getWebView(), payment.getWebViewClient());
		IxlelioSucceededFragment done = flow.screen(IxlelioSucceededFragment.class);
		answerLoaded(payment);
		String code = text(done.requireView(), R.id.tv_ixlelio_code);
		assertTrue(code, code.matches("BF\\d{9}ES"));
		assertTrue(ShipmentServices.registered().stream().anyMatch(b -> code.equals(b.get("code").getAsString())));

		SimpleShipmentFlow.tap(done.requireView().findViewById(R.id.btn_ixlelio_finish));
		ShipmentSelectionFragment selection = flow.chosen();
		assertTrue(selection.binding.getIxlelioButton().isEnabled());
	}

	/** From the summary on: the burofax is sent, its "attached" dialog accepted, the payment shows. */
	static IxlelioPaymentFragment paying(BurofaxFlow flow, IxlelioSummaryFragment summary) {
		SimpleShipmentFlow.tap(summary.requireView().findViewById(R.id.btn_burofax_summary_continue));
		DialogFragment attached = ModalsHost.await(() -> BurofaxFlow.dialog(summary, "GenericProgressDialog"));
		attached.requireView().findViewById(R.id.btn_positive).performClick();
		ModalsHost.idle();
		IxlelioPaymentFragment payment = flow.screen(IxlelioPaymentFragment.class);
		waitFor(() -> org.robolectric.Shadows.shadowOf(payment.binding.getWebView()).getLastLoadedUrl() != null);
		return payment;
	}

	/** The gateway's answer page started and finished, as the web engine tells on the main thread, once the payment's screen has gone. */
	static void answerLoaded(IxlelioPaymentFragment payment) {
		android.webkit.WebView web = payment.binding.getWebView();
		String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
		payment.getWebViewClient().onPageStarted(web, url, null);
		payment.getWebViewClient().onPageFinished(web, url);
		ModalsHost.idle();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** A PDF over 2 MB isn't taken: the PDF's error shows and nothing is attached. */
	@Test
	public void aPdfOverTwoMegabytesIsRefused() throws java.io.IOException {
		BurofaxFlow flow = new BurofaxFlow();
		IxlelioExtrasFragment extras = flow.addressed();
		flow.pick(extras, PdfProvider.document("grande.pdf", 0, 2_100_000));
		DialogFragment error = BurofaxFlow.dialog(extras, "GenericDialog");
		assertNotNull(ModalsHost.find(error.requireView(), "Error en el PDF"));
		error.requireView().findViewById(R.id.btn_negative).performClick();
		ModalsHost.idle();
		assertEquals(View.GONE, extras.requireView().findViewById(R.id.card_attachment).getVisibility());
		assertNull(extras.getIxlelioViewModel().getShipmentData().getValue().getAttachment());
	}

	/**
	 * A document the server refuses as such (not a PDF) sends the user back to pick another; a
	 * failure that may pass offers to try again, and the third one ends the burofax.
	 */
	@Test
	public void aRefusedDocumentGoesBackToThePdfAndTheThirdFailedSendEndsTheBurofax() throws java.io.IOException {
		BurofaxFlow flow = new BurofaxFlow();
		IxlelioExtrasFragment extras = flow.addressed();
		flow.pick(extras, PdfProvider.document("foto.pdf", 0, 1000));
		flow.alias(extras, "Foto");
		SimpleShipmentFlow.tap(extras.requireView().findViewById(R.id.btn_ixlelio_extras_continue));
		IxlelioSummaryFragment summary = flow.screen(IxlelioSummaryFragment.class);
		SimpleShipmentFlow.tap(summary.requireView().findViewById(R.id.btn_burofax_summary_continue));
		DialogFragment refused = ModalsHost.await(() -> BurofaxFlow.dialog(summary, "GenericProgressDialog"));
		assertNotNull(ModalsHost.find(refused.requireView(), "El documento no es un PDF válido"));
		refused.requireView().findViewById(R.id.btn_negative).performClick();
		IxlelioExtrasFragment again = flow.screen(IxlelioExtrasFragment.class);
		waitFor(() -> again.requireView().findViewById(R.id.card_attachment).getVisibility() == View.GONE);

		flow.pick(again, PdfProvider.document("vacio.pdf", -1, 0));
		flow.alias(again, "Vacío");
		SimpleShipmentFlow.tap(again.requireView().findViewById(R.id.btn_ixlelio_extras_continue));
		IxlelioSummaryFragment last = flow.screen(IxlelioSummaryFragment.class);
		SimpleShipmentFlow.tap(last.requireView().findViewById(R.id.btn_burofax_summary_continue));
		for (int send = 1; send <= 3; send++) {
			DialogFragment failed = ModalsHost.await(() -> BurofaxFlow.dialog(last, "GenericProgressDialog"));
			assertNotNull(ModalsHost.find(failed.requireView(), "Reintentar"));
			failed.requireView().findViewById(R.id.btn_positive).performClick();
			ModalsHost.idle();
		}
		DialogFragment ended = ModalsHost.await(() -> BurofaxFlow.dialog(last, "GenericDialog"));
		assertNotNull(ModalsHost.find(ended.requireView(), "No hemos podido enviar tu burofax"));
		ended.requireView().findViewById(R.id.btn_positive).performClick();
		flow.screen(ShipmentFragment.class);
	}
}
