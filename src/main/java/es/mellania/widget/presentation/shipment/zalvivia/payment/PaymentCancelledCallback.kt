/*
 * Finishes the fragment's payment when invoked, and does nothing if the fragment is already marked
 * closed.
 */
package es.mellania.widget.presentation.shipment.zalvivia.payment

class PaymentCancelledCallback(
    private val fragment: SimpleShptPaymentFragment,
    private val paymentUrl : String,
    private val responseUrl : String
) : () -> Unit {
    override fun invoke() {
        if (!fragment.isClosed) fragment.finishPayment()
    }
}
