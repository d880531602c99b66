/*
 * Shows the registered burofax's price breakdown and total, then loads the payment gateway's page
 * in a web view. The response data in ixlelioViewModel drives everything: without it nothing is
 * bound, and without its payment URL the web view is not set up. The web view client reports page
 * loading, errors and the ticket id. Once ticketHandled is true, later loads no longer show the
 * loader and further tickets are dropped; back sets it before cancelling the payment.
 */
package es.mellania.widget.presentation.shipment.ixlelio.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.appointment.date.SafeClickListener
import error.reporting.ErrorReporter
import es.mellania.widget.R
import es.mellania.widget.domain.model.Breakdown
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.shipment.burofax.IxlelioBaseFragment
import ixlelio.breakdown.adapter.IxlelioBreakdownAdapter
import ixlelio.payment.webview.IxlelioPaymentWebViewClient
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Locale

/**
 * The registered burofax's payment: what it costs, line by line, and the gateway's page in a web
 * view. The gateway's return with a ticket confirms it; back leaves it unpaid.
 */
class IxlelioPaymentFragment : IxlelioBaseFragment() {

    class Binding(root: View) {
        val container: ViewGroup = root.findViewById(R.id.container_ixlelio_payment)
        val toolbar: ShipmentToolbar = root.findViewById(R.id.toolbar_ixlelio_payment)
        val breakdown: RecyclerView = root.findViewById(R.id.rv_ixlelio_breakdown)
        val total: TextView = root.findViewById(R.id.tv_ixlelio_total)
        val webView: WebView = root.findViewById(R.id.wv_ixlelio_payment)
    }

    private val errorReporter: ErrorReporter by inject()

    lateinit var binding: Binding

    /** Set once the gateway has answered, after which its further events change nothing. */
    var ticketHandled = false

    /**
     * Holds the client built in onViewCreated; it stays null until then, or when there is no
     * payment URL.
     */
    var webViewClient: IxlelioPaymentWebViewClient? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ixlelio_payment, container, false).also { binding = Binding(it) }

    override fun onResume() {
        super.onResume()
        ixlelioViewModel.logScreen("envio ixlelio pago")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without response data the method stops here: no toolbar setup, list, total or web view.
        val response = ixlelioViewModel.ixlelioResponseData.value ?: return
        ixlelioPaymentViewModel.response = response
        ixlelioPaymentViewModel.shipmentData = ixlelioViewModel.shipmentData.value
        ixlelioPaymentViewModel.selectedPayment.value = response.paymentData
        binding.toolbar.apply {
            setTitle(getString(R.string.shpt_payment_title))
            setProgress(100)
            setRightActionVisible(false)
            setOnBackClickListener(SafeClickListener { clearViewModelState() })
        }
        binding.breakdown.adapter = IxlelioBreakdownAdapter().apply {
            // Missing payment data gives an empty list; each line's totalPrice becomes a Float, or
            // null.
            submitList(response.paymentData?.breakdown.orEmpty().map { Breakdown(it.id, it.name, it.totalPrice?.toFloat()) })
        }
        // Two decimals in the device locale, with 0.0 when the amount is missing: 12.5 shows as
        // 12.50, or as 12,50 under a Spanish locale.
        binding.total.text = getString(R.string.ixlelio_payment_total, String.format(Locale.getDefault(), "%.2f", response.paymentData?.totalAmount ?: 0.0))
        ixlelioPaymentViewModel.loading.observe(viewLifecycleOwner, Observer { if (it) showLoaderDialog() else dismissLoaderDialog() })
        // With no payment URL, the toolbar and prices still show, but the page is never loaded.
        val paymentUrl = response.paymentXml ?: return
        val responseUrl = getString(R.string.payment_gateway_response_path)
        val onTicket = TicketIdHandler(this, paymentUrl, responseUrl)
        binding.webView.settings.javaScriptEnabled = true
        // The loader is shown on page loads only while no ticket has been handled and the fragment
        // is attached; it is dismissed whenever the fragment is attached.
        webViewClient = IxlelioPaymentWebViewClient(
            requireContext(), errorReporter, paymentUrl, responseUrl,
            { if (!ticketHandled && isAdded) showLoaderDialog() }, { if (isAdded) dismissLoaderDialog() },
            // the web engine calls this on its own thread: the ticket is handled on the main thread
            { ticketId -> binding.webView.post { if (!ticketHandled) onTicket(ticketId) } },
            ModifyErrorSnackbar(this, paymentUrl, responseUrl)
        ).also { binding.webView.webViewClient = it }
        // Loaded last, after the client is installed, so the first page's events already reach it.
        binding.webView.loadUrl(paymentUrl)
    }

    /** Back leaves the payment unpaid: the summary shows again. */
    override fun clearViewModelState() {
        // Set before the cancel starts, so a ticket posted afterwards is dropped by the check in
        // the ticket callback.
        ticketHandled = true
        // Launched in the view model's scope rather than the fragment's, so the cancel is not tied
        // to this view.
        ixlelioPaymentViewModel.viewModelScope.launch { ixlelioPaymentViewModel.cancelShipmentPayment() }
    }
}
