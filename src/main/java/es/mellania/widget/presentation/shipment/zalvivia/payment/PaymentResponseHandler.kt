/*
 * Maps payment-confirmation results onto the fragment: loading shows the loading view, success or
 * error finishes the payment, and nothing happens once the fragment is closed.
 */
package es.mellania.widget.presentation.shipment.zalvivia.payment

import app.result.Result2
import es.mellania.widget.domain.model.PaymentConfirmResponse

class PaymentResponseHandler(
    private val fragment: SimpleShptPaymentFragment
) : (Result2<PaymentConfirmResponse>?) -> Unit {
    override fun invoke(response: Result2<PaymentConfirmResponse>?) {
        // A null response, or any other state, reaches the empty else branch and is ignored.
        when (response) {
            Result2.Loading -> {
                if (!fragment.isClosed) {
                    fragment.showLoading()
                }
            }
            is Result2.Success<*>,
            is Result2.Error -> {
                if (!fragment.isClosed) {
                    fragment.finishPayment()
                }
            }
            else -> {}
        }
    }
}
