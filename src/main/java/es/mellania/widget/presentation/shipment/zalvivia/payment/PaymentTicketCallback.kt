package es.mellania.widget.presentation.shipment.zalvivia.payment

class PaymentTicketCallback(
    private val fragment: SimpleShptPaymentFragment,
    private val paymentUrl : String,
    private val responseUrl : String
) : (String?) -> Unit {
    // Without a ticket the payment is cancelled
    override fun invoke(ticket: String?) {
        // The web engine calls this on its own thread, and may call it again for the same answer:
        // the work is done once, on the main thread.
        fragment.binding.webView.post {
            if (fragment.isClosed) return@post
            if(ticket!= null)
                fragment.viewModel.ticketCompleted(ticket)
            else
                fragment.viewModel.cancelShipmentPayment()

            // Set on both paths, so later completion, cancel and response callbacks do nothing.
            fragment.isClosed = true
        }
    }
}
