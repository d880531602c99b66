package es.mellania.widget.presentation.shipment.ixlelio.payment

import app.widget.lib.presentation.shipment.ixlelio.payment.IxlelioPaymentViewModel
import app.ixlelio.usecase.ConfirmPayment
import app.error.SearchFilter
import app.widget.lib.presentation.nextState
import app.widget.lib.presentation.result.Result2
import core.functional.Outcome
import es.mellania.widget.domain.model.IxlelioResponse
import es.mellania.widget.domain.model.ShipmentData
import es.mellania.widget.presentation.navigation.GoToShipmentSuccess

class SendConfirmation(
    private val viewModel: IxlelioPaymentViewModel,
    private val payment: IxlelioResponse,
    private val ticketId: String,
    private val transactionId: String,
    private val data: ShipmentData
) {
    /**
     * Confirms the payment. The loading flag is cleared in every outcome, even when nothing else
     * changes.
     */
    suspend operator fun invoke() {
        val params =
            ConfirmPayment.ConfirmPaymentParams(
                payment.code,
                ticketId,
                transactionId,
                data,
                payment.paymentData
            )
        when (val response = viewModel.confirmPayment.run(params)) {
            is Outcome.Success -> {
                val result = response.data
                viewModel.loadingState.value = false
                // A null result only clears loading. No result is posted and no navigation
                // happens.
                if (result != null) {
                    // A false payment status is handled like a failed call: a failure is posted
                    // and the flow steps back.
                    if (result.payment.status) {
                        viewModel.resultLiveData.value = Result2.Success(result)

                        with(viewModel.ixlelioCoordinator) {
                            ixlelioNavigator.executeNavigation(singleTop = true, action = GoToShipmentSuccess(ixlelioNavigator, true))
                            // The state advances only on a confirmed payment, after the success
                            // screen is requested.
                            ixlelioState = ixlelioState.nextState()
                        }
                    } else {
                        viewModel.resultLiveData.value =
                            Result2.Failure(SearchFilter.TextFilter(""))
                        viewModel.ixlelioCoordinator.goBack()
                    }
                }
            }

            is Outcome.Failure -> {
                val error = response.error
                viewModel.loadingState.value = false
                viewModel.tracker.track("confirmación pago", "ixlelio")
                viewModel.resultLiveData.value = Result2.Failure(SearchFilter.TextFilter(""))
                viewModel.ixlelioCoordinator.goBack()
            }
        }
    }
}
