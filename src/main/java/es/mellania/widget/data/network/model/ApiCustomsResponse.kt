/*
 * Response shapes for customs: a shipment's detail with sender, receiver, goods and payment, plus
 * list entries, status, payment confirmation, invoice and circuit colour. Every field is nullable
 * with a null default, so any nested part may be absent and callers must check each level before
 * reading. Payment amounts are Doubles, while the goods' quantity, weight and value arrive as
 * strings.
 */
package es.mellania.widget.data.network.model

class ApiCustomsResponse {

    data class ApiCustomsDetail(
        val code: String? = null,
        val alias: String? = null,
        val sender: ApiSender? = null,
        val receiver: ApiReceiver? = null,
        val shipment: ApiGoods? = null,
        val payment: ApiCustomsPayment? = null
    )

    data class ApiSender(val fullName: String? = null, val address: String? = null, val country: String? = null)

    data class ApiReceiver(
        val fullName: String? = null,
        val idCardNumber: String? = null,
        val phone: String? = null,
        val email: String? = null,
        val address: String? = null,
        val city: String? = null,
        val postalCode: String? = null,
        val country: String? = null
    )

    data class ApiGoods(
        val quantity: String? = null,
        val totalWeight: String? = null,
        val description: String? = null,
        val value: String? = null
    )

    /**
     * Status, total, invoice number and itemised lines come together. A line's totalPrice can be
     * null even when the breakdown list is present.
     */
    data class ApiCustomsPayment(
        val status: ApiPaymentStatus? = null,
        val totalAmount: Double? = null,
        val invoiceNumber: String? = null,
        val breakdown: List<ApiBreakdownItem>? = null
    )

    data class ApiPaymentStatus(val id: Int? = null, val description: String? = null, val paymentDate: String? = null)

    data class ApiBreakdownItem(val id: String? = null, val name: String? = null, val totalPrice: Double? = null)

    data class ApiProcedures(val code: String? = null, val alias: String? = null)

    data class ApiCustomStatus(val code: String? = null, val description: String? = null)

    /**
     * This shares its name with ApiCustomsRequest.ApiPaymentConfirmation but has a different
     * shape. Code that uses both must qualify them by their outer class.
     */
    data class ApiPaymentConfirmation(val payment: ApiPayment? = null)

    data class ApiPayment(val paymentDate: String? = null)

    data class ApiCustomsPaymentInvoice(val invoice: String? = null)

    data class ApiCircuit(val color: String? = null)
}
