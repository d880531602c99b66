/*
 * Loads the customs payment page in a JavaScript-enabled web view and turns the gateway's answer
 * into the next step. The page address comes from the shipment shared through
 * CustomsPaymentGatewayViewModel, and a missing address leaves the payment at once. The payment
 * web view client watches for the response path and hands back either a ticket or null. A ticket
 * is confirmed through the view model; null goes back without paying.
 */
package es.mellania.widget.presentation.customs.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.appointment.date.SafeClickListener
import error.reporting.ErrorReporter
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import ixlelio.payment.webview.IxlelioPaymentWebViewClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The payment gateway's page in a web view. When the gateway returns to the app with a ticket the
 * customs payment is confirmed; without one the payment is left.
 */
class CustomsPaymentGatewayFragment : Fragment() {

    val viewModel: CustomsPaymentGatewayViewModel by viewModel()
    private val errorReporter: ErrorReporter by inject()

    lateinit var webView: WebView
    var webViewClient: IxlelioPaymentWebViewClient? = null

    /** Set once the gateway has answered, after which the page's own events change nothing. */
    private var isClosed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customs_payment_gateway, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ShipmentToolbar>(R.id.toolbar_customs_payment_gateway).apply {
            setTitle(getString(R.string.customs_pay))
            setProgress(100)
            setOnBackClickListener(SafeClickListener { viewModel.cancelPayment() })
        }
        webView = view.findViewById(R.id.wv_customs_payment_gateway)
        webView.settings.javaScriptEnabled = true
        // Without an address nothing is loaded and no client is set; the screen goes back straight
        // away.
        val paymentUrl = viewModel.paymentUrl ?: return viewModel.cancelPayment()
        // Only the ticket callback acts; the other three callbacks given to the client do nothing.
        webViewClient = IxlelioPaymentWebViewClient(
            requireContext(), errorReporter, paymentUrl, getString(R.string.payment_gateway_response_path),
            { },
            { },
            { ticket ->
                if (!isClosed) {
                    // The flag is set before acting, so any further answer the client reports is
                    // ignored and a ticket is confirmed at most once per view.
                    isClosed = true
                    if (ticket != null) viewModel.ticketCompleted(ticket) else viewModel.cancelPayment()
                }
            },
            { }
        ).also { webView.webViewClient = it }
        webView.loadUrl(paymentUrl)
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("aduanas pasarela pago")
    }
}
