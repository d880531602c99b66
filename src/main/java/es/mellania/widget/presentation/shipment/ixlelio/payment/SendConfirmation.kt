/*
 * Confirms an ixlelio payment through the view model's confirmPayment use case, then turns the
 * outcome into view-model state and navigation. Invoke builds the params from the payment
 * response, ticket, transaction and shipment data and suspends on run. A confirmed payment
 * publishes the result, navigates to the success action and advances the coordinator state. A
 * declined payment or an error publishes a failure and steps the flow back.
 */
package es.mellania.widget.presentation.shipment.ixlelio.payment

import app.widget.lib.presentation.shipment.ixlelio.payment.IxlelioPaymentViewModel
import app.ixlelio.usecase.ConfirmPayment
import app.error.SearchFilter
import es.mellania.widget.presentation.nextState
import app.common.result.Result2
import arrow.core.Either
import es.mellania.widget.domain.model.IxlelioResponse
import es.mellania.widget.domain.model.ShipmentData
import es.mellania.widget.presentation.navigation.IxlelioShipmentSuccessAction

class SendConfirmation(
    private val viewModel: IxlelioPaymentViewModel,
    private val payment: IxlelioResponse,
    private val ticketId: String,
    private val transactionId: String,
    private val data: ShipmentData
) {
    suspend operator fun invoke() {
        val params =
            ConfirmPayment.ConfirmPaymentParams(
                payment.code,
                ticketId,
                transactionId,
                data,
                payment.paymentData
            )
        // Right carries the use case's result and Left its error, and both branches clear loading
        // first.
        when (val response = viewModel.confirmPayment.run(params)) {
            is Either.Right -> {
                val result = response.b
                viewModel.loadingState.value = false
                // When the result is null, loading is cleared and nothing else changes: no result
                // is published and there is no navigation.
                if (result != null) {
                    // payment.status decides the branch: true is treated as confirmed and false as
                    // declined.
                    if (result.payment.status) {
                        viewModel.resultLiveData.value = Result2.Success(result)

                        with(viewModel.ixlelioCoordinator) {
                            navigator.executeNavigation(true, IxlelioShipmentSuccessAction(navigator, true))
                            // The coordinator state advances only after the success navigation has
                            // been requested.
                            state = state.nextState()
                        }
                    } else {
                        viewModel.resultLiveData.value =
                            Result2.Failure(SearchFilter.TextFilter(""))
                        viewModel.ixlelioCoordinator.goBack()
                    }
                }
            }

            is Either.Left -> {
                val error = response.a
                viewModel.loadingState.value = false
                // Errors are tracked with fixed labels before the failure is published and the
                // flow steps back.
                viewModel.tracker.trackError("confirmación pago", "ixlelio")
                viewModel.resultLiveData.value = Result2.Failure(SearchFilter.TextFilter(""))
                viewModel.ixlelioCoordinator.goBack()
            }
        }
    }
}
