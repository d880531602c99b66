/*
 * Shows the payment summary from the shared customs shipment held by CustomsPaymentViewModel: the
 * shipment code, the receiver's name, the breakdown and a total truncated to two decimals.
 * ShowErrorHandler is given whether the total is missing. showError then shows the error text and
 * disables the pay button, so a shipment without an amount cannot start the payment. Paying passes
 * the device's Android ID to the view model.
 */
package es.mellania.widget.presentation.customs.payment

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.appointment.date.SafeClickListener
import app.history.ui.breakdown.adapter.BreakdownAdapter
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import java.math.RoundingMode
import java.text.DecimalFormat
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * What the receiver pays for the shipment's customs, concept by concept, before paying it on the
 * payment gateway.
 */
class CustomsPaymentSummaryFragment : Fragment() {

    private val viewModel: CustomsPaymentViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customs_payment_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ShipmentToolbar>(R.id.toolbar_customs_payment_summary).apply {
            setTitle(getString(R.string.customs_payment_summary_title))
            setProgress(90)
            setOnBackClickListener(SafeClickListener { viewModel.closeScope() })
        }
        val shipment = viewModel.shipment
        view.findViewById<TextView>(R.id.tv_customs_payment_summary_code).text =
            getString(R.string.customs_first_time_code, viewModel.shipmentCode.orEmpty())
        view.findViewById<TextView>(R.id.tv_customs_payment_summary_receiver).text =
            listOfNotNull(shipment?.receiverData?.nameObject?.name, shipment?.receiverData?.nameObject?.surname).joinToString(" ")
        view.findViewById<RecyclerView>(R.id.rv_customs_payment_summary).adapter =
            BreakdownAdapter().apply { submitList(shipment?.payment?.breakdown) }
        // Truncated to the cent, as the procedure shows it.
        val total = DecimalFormat("0.00").apply { roundingMode = RoundingMode.DOWN }
        // With RoundingMode.DOWN, 12.349 shows as 12.34 and 12.3 as 12.30. A missing amount is
        // formatted into the cost string as "0".
        view.findViewById<TextView>(R.id.tv_customs_payment_summary_total).text =
            getString(R.string.cost_eur).format(shipment?.payment?.totalAmount?.let { total.format(it) } ?: "0")
        ShowErrorHandler(this)(shipment?.payment?.totalAmount == null)
        view.findViewById<View>(R.id.btn_customs_payment_summary_pay).setOnClickListener(SafeClickListener {
            // The Android ID is read on each tap and passed straight to pay, not kept by the
            // fragment.
            viewModel.pay(Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID))
        })
    }

    /** Without an amount there is nothing to pay: the screen says so. */
    fun showError(error: Boolean) {
        // requireView throws if there is no view, so this only works while the view exists. True
        // shows the error text and disables pay, and false does the reverse.
        requireView().findViewById<View>(R.id.tv_customs_payment_summary_error).isVisible = error
        requireView().findViewById<View>(R.id.btn_customs_payment_summary_pay).isEnabled = !error
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("aduanas resumen pago")
    }
}
