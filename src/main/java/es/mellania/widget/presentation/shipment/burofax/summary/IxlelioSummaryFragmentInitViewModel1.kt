/*
 * Callback that fills the summary screen from a ShipmentData that may be null. The attachment
 * block shows only when both the data and its attachment exist; it is then filled, given handlers
 * for viewing the file and removing extras, and the attachment is stored in the fragment's view
 * model for the viewing handler. Sender and receiver contact and address blocks are filled on
 * every call.
 */
package es.mellania.widget.presentation.shipment.burofax.summary

import es.mellania.widget.domain.model.ShipmentData
import app.appointment.date.SafeClickListener
import app.ui.common.base.view.visibility.gone
import app.ui.common.base.view.visibility.show as visible

/**
 * Muestra en el resumen ixlelio el adjunto y los datos del remitente y del destinatario
 */
class IxlelioSummaryFragmentInitViewModel1(val  summaryFragment: IxlelioSummaryFragment) : (ShipmentData?) -> Unit {
    override fun invoke(data: ShipmentData?) {

        val attachmentSummary = summaryFragment.binding.attachmentSummary
        val attachment = data?.attachment
        // A null data or attachment hides the block and skips the view-model update, so an
        // attachment stored by an earlier call stays in place.
        if (data == null || attachment == null) {
            attachmentSummary.gone()
        } else {
            attachmentSummary.visible()
            attachmentSummary.setupAttachmentInfo(attachment)
            attachmentSummary.setShipmentId(summaryFragment.summaryState.shipmentId)
            attachmentSummary.setOnPdfShowClickListener(
                SafeClickListener(IxlelioSummaryFragmentInitViewModelLambda3(attachmentSummary, this, data))
            )
            attachmentSummary.setOnExtrasRemoveClickListener(
                SafeClickListener(IxlelioSummaryFragmentInitViewModelLambda4(attachmentSummary, this, data))
            )
            // Lambda3 opens the path from this stored value, not from the attachment captured with
            // its listener.
            summaryFragment.viewModel.value.attachment.value = attachment
        }

        summaryFragment.binding.senderSummary
            .setContactData(
                "${data?.senderData?.personalData?.name ?: ""} ${data?.senderData?.personalData?.surname1 ?: ""} ${data?.senderData?.personalData?.surname2 ?: ""}",
                data?.senderData?.privacyData?.phonePrefix,
                data?.senderData?.privacyData?.phoneNumber,
                data?.senderData?.privacyData?.email
            )

        summaryFragment.binding.senderSummary
            .setAddressData(
                data?.senderData?.directionData?.address,
                data?.senderData?.directionData?.number,
                data?.senderData?.directionData?.postalCode,
                data?.senderData?.directionData?.city
            )

        summaryFragment.binding.receiverSummary
            .setContactData(
                "${data?.receiverData?.personalData?.name ?: ""} ${data?.receiverData?.personalData?.surname1 ?: ""} ${data?.receiverData?.personalData?.surname2 ?: ""}",
                data?.receiverData?.privacyData?.phonePrefix,
                data?.receiverData?.privacyData?.phoneNumber,
                data?.receiverData?.privacyData?.email ?: ""
            )

        summaryFragment.binding.receiverSummary
            .setAddressData(
                data?.receiverData?.directionData?.address,
                data?.receiverData?.directionData?.number,
                data?.receiverData?.directionData?.postalCode,
                data?.receiverData?.directionData?.city
            )
    }
}
