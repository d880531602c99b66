package es.mellania.widget.presentation.shipment.burofax.summary

import android.view.View
import es.mellania.widget.domain.model.ShipmentData
import es.mellania.widget.presentation.customviews.SummaryAttachment
import app.ui.helpers.invokeWithListener as trackEvent

/**
 * Quita el adjunto de los extras del resumen ixlelio
 */
class IxlelioSummaryFragmentInitViewModelLambda4(private val attachmentSummary: SummaryAttachment, private val  outer: IxlelioSummaryFragmentInitViewModel1, private val data: ShipmentData) : (View) -> Unit {
    override fun invoke(it: View) {
        // Extras are turned off in the ixlelio view model first. Then the event is recorded and
        // removal is disabled on this attachment view.
        outer.summaryFragment.ixlelioViewModel.setExtraEnabled(false)
        trackEvent("7058a574a633819e0a9862d325135ef5", outer.summaryFragment.analytics)
        attachmentSummary.setRemoveEnabled(false)
    }
}
