/*
 * Cancel handler on the summary screen: it sends a fixed analytics event through the fragment's
 * analytics object, then asks the fragment to show its cancel dialog.
 */
package es.mellania.widget.presentation.shipment.burofax.summary

import android.view.View
import mobile.app.android.base.databinding.BurofaxSummaryBinding
import app.ixlelio.summary.args.IxlelioSummaryFragmentArgs
import app.ui.helpers.invokeWithListener as trackEvent

/**
 * Registra el evento y muestra el diálogo de cancelación del resumen ixlelio
 */
class IxlelioSummaryFragmentInitViewLambda7(private val  args: IxlelioSummaryFragmentArgs, private val  binding: BurofaxSummaryBinding, private val summaryFragment: IxlelioSummaryFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // The event is sent before the dialog appears.
        trackEvent("1f53f054998630438a681a02ef07f3d3", summaryFragment.analytics)
        summaryFragment.showCancelDialog()
    }
}
