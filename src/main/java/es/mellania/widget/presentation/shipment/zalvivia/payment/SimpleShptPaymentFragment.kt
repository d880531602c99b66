/*
 * Runs the payment gateway's page in a WebView. onViewCreated asks the view model to load the
 * payment with the device's ANDROID_ID. When paymentUrl arrives, a new IxlelioPaymentWebViewClient
 * is built with the page address, the response path and four callbacks, set on the WebView, and
 * the page is loaded. The callbacks and PaymentResponseHandler are given this fragment, and the
 * latter reacts to the confirmation result in response.
 */
package es.mellania.widget.presentation.shipment.zalvivia.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.Observer
import app.appointment.date.SafeClickListener
import error.reporting.ErrorReporter
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment
import ixlelio.payment.webview.IxlelioPaymentWebViewClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The payment gateway's page in a web view. When the gateway returns to the app with a ticket the
 * payment is confirmed; without one the payment is left.
 */
class SimpleShptPaymentFragment : SimpleShptBaseFragment() {

    /**
     * Looks each view up once by id; every id must exist in fragment_simple_shpt_payment.
     */
    class Binding(root: View) {
        val container: ViewGroup = root.findViewById(R.id.container_payment)
        val toolbar: ShipmentToolbar = root.findViewById(R.id.toolbar_payment)
        val webView: WebView = root.findViewById(R.id.wv_payment)
    }

    val viewModel: SimpleShptPaymentViewModel by viewModel()
    private val errorReporter: ErrorReporter by inject()

    lateinit var binding: Binding

    /** Set once the gateway has answered, after which the page's own events change nothing. */
    var isClosed = false

    /**
     * Holds the client built for the latest paymentUrl; it is null until the first address
     * arrives.
     */
    var webViewClient: IxlelioPaymentWebViewClient? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_shpt_payment, container, false).also { binding = Binding(it) }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("envio sencillo pago")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            setTitle(getString(R.string.shpt_payment_title))
            // Payment comes after the form, so the bar is full.
            setProgress(100)
            setRightActionVisible(false)
            setOnBackClickListener(SafeClickListener { handleBack() })
        }
        // JavaScript is turned on for the gateway page; the lint warning is suppressed on the
        // method.
        binding.webView.settings.javaScriptEnabled = true
        viewModel.paymentUrl.observe(viewLifecycleOwner, Observer { paymentUrl ->
            val responseUrl = getString(R.string.payment_gateway_response_path)
            webViewClient = IxlelioPaymentWebViewClient(
                requireContext(), errorReporter, paymentUrl, responseUrl,
                PaymentCompletedCallback(this, paymentUrl, responseUrl),
                PaymentCancelledCallback(this, paymentUrl, responseUrl),
                PaymentTicketCallback(this, paymentUrl, responseUrl),
                PaymentErrorSnackbar(this, paymentUrl, responseUrl)
            ).also { binding.webView.webViewClient = it }
            // The page is loaded only after the client is set, so the client sees the page's
            // navigation from its start.
            binding.webView.loadUrl(paymentUrl)
        })
        viewModel.response.observe(viewLifecycleOwner, Observer(PaymentResponseHandler(this)))
        // Called last, once both observers are in place. ANDROID_ID may be null, which loadPayment
        // accepts.
        viewModel.loadPayment(Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID))
    }

    fun showLoading() = showLoader()

    /** The page has loaded, or the gateway has answered: the loader goes away. */
    fun finishPayment() = dismissLoader()

    /**
     * Leaving without a ticket cancels the payment, which returns to the nav host.
     */
    override fun handleBack() = viewModel.cancelShipmentPayment()
}
