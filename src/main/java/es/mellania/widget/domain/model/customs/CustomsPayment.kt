package es.mellania.widget.domain.model.customs

import es.mellania.widget.domain.model.BreakdownSimple

/**
 * What is to be paid, with its concepts; for customs also the state of the payment, its invoice,
 * and the gateway's transaction and page while it is paid.
 */
data class CustomsPayment(
    val totalAmount: Double?,
    val breakdown: List<BreakdownSimple>?,
    val status: PaymentStatus? = null,
    val invoiceNumber: String? = null,
    var transactionId: String? = null,
    var paymentXML: String? = null
) {
    /** 1 pending, 2 paid, 3 blocked while a payment is made; the date once paid. */
    data class PaymentStatus(val id: Int?, val description: String?, val paymentDate: String?)
}
