/*
 * Requests a customs payment document for a shipment, saves the returned Base64 content as a PDF
 * and opens it. The loader is shown first and hidden on each branch of the request result, and
 * failures show an error snackbar.
 */
package es.mellania.widget.presentation.customs.ticket

import app.customs.usecase.CustomsPaymentRequest
import app.files.AttachmentManager
import arrow.core.Either as Result2
import es.mellania.widget.R
import es.mellania.widget.domain.model.DocumentType
import es.mellania.widget.domain.model.customs.CustomsShipment

suspend fun CustomsTicketViewModel.showPaymentTicket(
    customs: CustomsShipment,
) {

    showLoader()

    // Kotlin's toString on a null value gives the text "null", so a missing payment or shipment
    // field is sent as that text rather than as null.
    when (val result = customsPaymentRequest.execute(
        CustomsPaymentRequest.Request(
            customs.payment?.totalAmount.toString(),
            customs.payment?.totalAmount.toString(),
            customs.shipmentData?.quantity.toString(),
            customs.shipmentData?.code.toString(),
            customs.payment?.invoiceNumber,
            null
        )
    )) {
        is Result2.Right -> {
            // When the payload is not a String, nothing is saved or shown and only the loader is
            // hidden.
            val base64Data = result.b as? String
            val fileName = "${DocumentType.CUSTOMS.type}_${customs.shipmentData?.code}"
            val mediaType = ".pdf"

            if (base64Data != null) {
                // The file is opened only after a successful save, and a failed save shows the
                // same error snackbar as a failed request.
                when (val saved = fileManager.saveBase64File(base64Data, fileName, mediaType)) {
                    is Result2.Right -> AttachmentManager.`showFile$default`(fileManager, saved.b, null, 2)
                    is Result2.Left -> messageHandler.showErrorSnackbar(R.string.get_file_error)
                }
            }
            hideLoader()
        }
        is Result2.Left -> {
            logError("solicitar factura", "aduanas")
            messageHandler.showErrorSnackbar(
                R.string.get_file_error
            )
            hideLoader()
        }
    }
}
