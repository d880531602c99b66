package es.mellania.widget.data.network.model

class ApiCustomsResponse {

    data class ApiCustomsDetail(
        val code: String? = null,
        val alias: String? = null,
        val receiver: ApiReceiver? = null
    )

    data class ApiReceiver(
        val name: String? = null,
        val surname: String? = null,
        val idCardNumber: String? = null,
        val phone: String? = null,
        val email: String? = null,
        val address: String? = null,
        val city: String? = null,
        val postalCode: String? = null
    )

    data class ApiProcedures(val code: String? = null, val alias: String? = null)

    data class ApiCustomStatus(val code: String? = null, val description: String? = null)

    data class ApiPaymentConfirmation(val payment: ApiPayment? = null)

    data class ApiPayment(val paymentDate: String? = null)

    data class ApiCustomsPaymentInvoice(val invoice: String? = null)

    data class ApiCircuit(val color: String? = null)
}
