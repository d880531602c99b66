/*
 * Click handler that opens the summary attachment's file through the view model's attachment
 * manager.
 */
package es.mellania.widget.presentation.shipment.burofax.summary

import android.view.View
import es.mellania.widget.domain.model.ShipmentData
import es.mellania.widget.presentation.customviews.SummaryAttachment
import app.files.AttachmentManager

/**
 * Abre el fichero adjunto del resumen ixlelio
 */
class IxlelioSummaryFragmentInitViewModelLambda3(private val attachmentSummary: SummaryAttachment, private val  outer: IxlelioSummaryFragmentInitViewModel1, private val data: ShipmentData) : (View) -> Unit {
    override fun invoke(it: View) {
        val viewModel = outer.summaryFragment.viewModel.value
        // The path comes from the attachment the view model holds, not the captured data; a null
        // attachment or path does nothing.
        viewModel.attachment.value?.path?.let { path ->
            AttachmentManager.`showFile$default`(viewModel.attachmentManager, path, null, 2)
        }

    }
}
