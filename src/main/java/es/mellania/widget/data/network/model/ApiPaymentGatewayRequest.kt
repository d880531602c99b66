/*
 * Body for the payment gateway for one shipment. It holds a sender with full personal data and a
 * structured address, a receiver with flat contact fields, and the amount with its itemised lines.
 * The two user classes and the address use non-null strings, so each of their fields must be
 * given, while the outer fields may be null.
 */
package es.mellania.widget.data.network.model

class ApiPaymentGatewayRequest {
    data class ApiPaymentGateway(
        val shipmentCode: String?,
        val transactionId: String?,
        val type: String?,
        val sender: ApiPaymentCompleteUser?,
        val receiver: ApiPaymentSimpleUser?,
        val payment: ApiPayment?,
    )

    data class ApiPaymentCompleteUser(
        val name: String,
        val surname1: String,
        val surname2: String,
        val nif: String,
        val phone: String,
        val email: String,
        val address: ApiPaymentAddress?,
    )

    data class ApiPaymentAddress(
        val address: String,
        val number: String,
        val portal: String,
        val block: String,
        val stairway: String,
        val floor: String,
        val door: String,
        val city: String,
        val province: String,
        val postalCode: String,
    )

    data class ApiPaymentSimpleUser(
        val name: String,
        val surname: String,
        val idCardNumber: String,
        val phone: String,
        val email: String,
        val address: String,
        val city: String,
        val postalCode: String,
    )

    /**
     * amount is a Float, while each line's totalPrice is a Double.
     */
    data class ApiPayment(val amount: Float?, val breakdown: List<ApiBreakdown>?)

    data class ApiBreakdown(val id: String?, val name: String?, val totalPrice: Double?)
}
