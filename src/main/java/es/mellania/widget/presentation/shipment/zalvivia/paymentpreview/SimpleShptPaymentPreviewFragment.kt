/*
 * Shows what the shipment costs before paying: each delivery in the breakdown and the total. The
 * payment data is read once from the view model when the view is created and is not observed, so
 * later changes are not redrawn. Paying runs SimpleShptPaymentPreviewOnContinue in the view
 * model's coroutine scope. Back and the toolbar's right action are both handled by the view model.
 */
package es.mellania.widget.presentation.shipment.zalvivia.paymentpreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.appointment.date.SafeClickListener
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * What the shipment costs before paying it: the chosen delivery and its price. Paying registers
 * the shipment first.
 */
class SimpleShptPaymentPreviewFragment : SimpleShptBaseFragment() {

    /**
     * Via the type alias, this is the simple shipment's main view model.
     */
    val viewModel: SimpleShptPaymentPreviewViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_shpt_payment_preview, container, false)

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("envio sencillo previo pago")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ShipmentToolbar>(R.id.toolbar_payment_preview).apply {
            setTitle(getString(R.string.shpt_payment_preview_title))
            setProgress(100)
            setOnBackClickListener(SafeClickListener { handleBack() })
            setRightActionListener(SafeClickListener { viewModel.showCancelDialog() })
        }
        // A null payment leaves the delivery text empty and shows a total of 0.00.
        val payment = viewModel.data?.payment
        // One row per breakdown item. The name "PREMIUM" shows the premium text and any other name
        // shows the standard one; for example, two items give two lines.
        view.findViewById<TextView>(R.id.tv_payment_preview_delivery).text =
            payment?.breakdown?.joinToString("\n") { getString(if (it.name == "PREMIUM") R.string.shpt_premium else R.string.shpt_standard) }.orEmpty()
        // The amount is formatted with two decimals in the device locale. For example, 12.5
        // becomes "12,50" in a Spanish locale or "12.50" in an English one, and is then placed
        // into cost_eur_together.
        view.findViewById<TextView>(R.id.tv_payment_preview_total).text =
            getString(R.string.cost_eur_together, String.format(Locale.getDefault(), "%.2f", payment?.totalAmount ?: 0.0))
        view.findViewById<View>(R.id.btn_payment_preview_pay).setOnClickListener(SafeClickListener {
            // The coroutine's own CoroutineScope is what gets passed to the continue step.
            viewModel.scope.launch { SimpleShptPaymentPreviewOnContinue(viewModel)(this) }
        })
    }

    /**
     * Back returns to the nav host.
     */
    override fun handleBack() = viewModel.navigateToNavHost()
}
