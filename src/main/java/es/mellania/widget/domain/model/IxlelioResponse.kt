package es.mellania.widget.domain.model

/**
 * Answer to a burofax registration: its code and what is left to pay.
 */
data class IxlelioResponse(
    val code: String?,
    val paymentXml: String?,
    val paymentData: Payment?
) {
    /** The payment's transaction, once the user goes on to pay. */
    var transactionId: String = ""
}
