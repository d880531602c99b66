/*
 * Responses to the document submission, its payment confirmation and the office form. The
 * submission returns a code, a payment XML and the payment with pages, total and breakdown lines.
 * Each field is nullable with a null default.
 */
package es.mellania.widget.data.network.model

class ApiResponse {

    data class ApiIxlelioResponse(
        val code: String? = null,
        val paymentXml: String? = null,
        val payment: ApiPayment? = null
    )

    data class ApiPayment(
        val pages: Int? = null,
        val totalAmount: Double? = null,
        val breakdown: List<ApiBreakdown>? = null
    )

    data class ApiBreakdown(
        val id: String? = null,
        val name: String? = null,
        val totalPrice: Double? = null
    )

    data class ApiPaymentConfirmResponse(val status: Boolean? = null)

    /**
     * codes are the pre-registration codes the form got.
     */
    data class ApiOfficeFormResponse(val codes: List<String>? = null)
}
