package es.mellania.widget.presentation.customs.payment

/**
 * Hears the answer to "try the payment again?" after the payment could not start.
 */
interface PaymentRetryListener {
    fun onAcceptRetryPayment()
    fun onCancelRetryPayment()
}
