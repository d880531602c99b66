package es.mellania.widget.presentation.shipment.ixlelio.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Called from the payment web view client with the ticket id of the payment,
 * or with null when there is no ticket id.
 */
class TicketIdHandler(
    private val paymentFragment: IxlelioPaymentFragment,
    private val paymentUrl: String,
    private val responseUrl: String
) : (String?) -> (Unit) {
    /**
     * Confirmation and cancellation run in the view model's scope, so this returns before either
     * finishes.
     */
    override fun invoke(ticketId: String?) {

        if (ticketId != null) {
                with(paymentFragment) {
                    /* If we have a ticket ID, send the
                    Ixlelio confirmation request */
                    val viewModel = ixlelioPaymentViewModel
                    // Loading is raised before the response and shipment data are checked.
                    viewModel.loading.setValue(true)
                    val response = viewModel.response
                    if (response != null) {
                        val shipmentData = viewModel.shipmentData
                        if (shipmentData != null) {
                            val transactionId = response.transactionId
                            viewModel.viewModelScope.launch {
                                viewModel.sendConfirmation(
                                    response, ticketId, transactionId, shipmentData
                                )
                            }
                        }
                    }
                }
            } else {
                with(paymentFragment) {
                    // If the ticketId is null cancel the shipment payment
                    val viewModel = ixlelioPaymentViewModel
                    // A null ticket id always leads to cancelling the shipment payment.
                    viewModel.viewModelScope.launch {
                        viewModel.cancelShipmentPayment()
                    }
                }
            }
            // Set after either branch, even when a missing response or shipment data means no
            // confirmation is launched.
            paymentFragment.ticketHandled = true

    }
}
