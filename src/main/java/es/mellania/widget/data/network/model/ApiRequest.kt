/*
 * Request bodies for sending a document, confirming its payment and submitting an office form.
 * Senders and receivers are ApiUser values built from the domain Profile parts, any of which may
 * be null. The confirmation reuses ApiResponse.ApiBreakdown, so lines of the response type can be
 * passed straight in.
 */
package es.mellania.widget.data.network.model

import es.mellania.widget.domain.Profile

class ApiRequest {

    /**
     * document is the PDF to send, Base64-encoded.
     */
    data class ApiIxlelio(
        val sender: ApiUser?,
        val receiver: ApiUser?,
        val document: String,
        val coord: String
    )

    data class ApiPaymentConfirm(
        val code: String,
        val ticketId: String,
        val transactionId: String,
        val sender: ApiUser?,
        val receiver: ApiUser?,
        val totalAmount: Double?,
        val breakdown: List<ApiResponse.ApiBreakdown>?
    )

    data class ApiOfficeForm(val sender: ApiUser?, val receiver: ApiUser?)

    data class ApiUser(
        val personalData: Profile.Data?,
        val companyData: Profile.Company?,
        val address: Profile.Address?,
        val contact: Profile.Contact?
    )
}
