/*
 * Payment totals, element count, shipment code and invoice number, all held as nullable strings.
 */
package es.mellania.widget.domain.model.customs

data class PaymentInfo(
    val totalAmount: String?,
    val totalPaymentAmount: String?,
    val totalElements: String?,
    val shipmentCode: String?,
    val invoiceNumber: String?
)
