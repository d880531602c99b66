/*
 * Copies an incoming attachment into the view model's current shipment, or clears its file fields;
 * no refresh is requested.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import es.mellania.widget.domain.model.Attachment

/**
 * Updates shipment attachment info when a file is added or removed.
 */
class AttachmentUpdateHandler(private val fragment: IxlelioReuseFragment) : (Attachment?) -> Unit {
    override fun invoke(data: Attachment?) {
        // A null argument or a null file name takes the clearing branch.
        if (data?.fileName != null) {
            val shipment = fragment.historicalViewModel.shipmentData.value
            // An existing attachment keeps its own pee; only a newly built Attachment takes pee
            // from data.
            shipment?.attachment = shipment?.attachment?.copy(
                alias = data.alias,
                path = data.path,
                fileName = data.fileName,
                size = data.size,
                custody = data.custody
            ) ?: Attachment(
                alias = data.alias,
                path = data.path,
                fileName = data.fileName,
                size = data.size,
                custody = data.custody,
                pee = data.pee
            )
        } else {
            // Clearing keeps custody and leaves a missing attachment untouched.
            fragment.historicalViewModel.shipmentData.value?.apply { attachment = attachment?.copy(alias = null, path = null, fileName = null, size = 0f) }
        }
    }
}
