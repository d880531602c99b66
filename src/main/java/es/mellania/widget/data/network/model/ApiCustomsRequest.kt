/*
 * Request bodies for the customs flow: a person's contact and address data, the payment summary, a
 * new alias, a timed block on a shipment, and the payment confirmation with its itemised lines.
 * Only ApiCustomsInfo and ApiCustomsPaymentInformation let every field be null. The alias, block
 * and confirmation bodies require theirs, except the confirmation's breakdown list.
 */
package es.mellania.widget.data.network.model

class ApiCustomsRequest {

    data class ApiCustomsInfo(
        val name: String?,
        val surname: String?,
        val idCardNumber: String?,
        val phone: String?,
        val email: String?,
        val address: String?,
        val city: String?,
        val postalCode: String?
    )

    /**
     * Amounts and the element count travel as strings here, while ApiBreakdown.totalPrice is a
     * nullable Double.
     */
    data class ApiCustomsPaymentInformation(
        val totalAmount: String?,
        val totalPaymentAmount: String?,
        val totalElements: String?,
        val shipmentCode: String?
    )

    data class ApiCustomsAlias(val alias: String)

    data class ApiCustomsBlock(
        val shipmentCode: String,
        val app: String,
        val actionCode: String,
        val blockingMinutes: Int
    )

    data class ApiPaymentConfirmation(
        val shipmentCode: String,
        val ticketId: String,
        val transactionId: String,
        val breakdown: List<ApiBreakdown>?
    )

    data class ApiBreakdown(val id: String, val name: String, val totalPrice: Double?)
}
