/*
 * Continue-button handler on the summary screen: it sends a fixed analytics event through the
 * fragment's analytics object, then hands control to the ixlelio view model's onContinue.
 */
package es.mellania.widget.presentation.shipment.burofax.summary

import android.view.View
import mobile.app.android.base.databinding.BurofaxSummaryBinding
import app.ixlelio.summary.args.IxlelioSummaryFragmentArgs
import app.ui.helpers.invokeWithListener as trackEvent

/**
 * Registra el evento y continúa desde el resumen ixlelio
 */
class IxlelioSummaryFragmentInitViewLambda6(private val  args: IxlelioSummaryFragmentArgs, private val  binding: BurofaxSummaryBinding, private val summaryFragment: IxlelioSummaryFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // The event goes out before onContinue runs.
        trackEvent("a1e90cae52b9aa25f0cc0b9f4caea5f3", summaryFragment.analytics)
        summaryFragment.ixlelioViewModel.onContinue()
    }
}
