/*
 * Confirms a payment for a shipment. The use case checks the params, the ixlelio code and the
 * payment in turn, and a missing one gives a NameFilter failure without calling the data source.
 * When all are present, a PaymentConfirm is built from the code, name, reference, shipment and
 * payment and sent. The data source's response or failure becomes the result.
 */
package app.ixlelio.usecase

import app.data.remote2.IxlelioDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.IxlelioCode
import es.mellania.widget.domain.model.Payment
import es.mellania.widget.domain.model.PaymentConfirm
import es.mellania.widget.domain.model.PaymentConfirmResponse
import es.mellania.widget.domain.model.ShipmentData

class ConfirmPayment(private val ixlelioRepository: IxlelioDataSource): FlowUseCase<PaymentConfirmResponse?, ConfirmPayment.ConfirmPaymentParams?>() {

    /**
     * name, reference and shipment cannot be null and go into PaymentConfirm as given; the raw
     * code string is wrapped in IxlelioCode first.
     */
    class ConfirmPaymentParams(val ixlelioCode: String?, val name: String, val reference: String, val shipment: ShipmentData, val payment: Payment?)

    override fun run(params: ConfirmPaymentParams?): Either<SearchFilter, PaymentConfirmResponse?> {
        /**
         * Null params fall to the else branch and fail with "confirm payment data".
         */
        return when (params) {
            is ConfirmPaymentParams -> {
                // The ixlelio code is checked first, then the payment. Only when both are non-null
                // is a PaymentConfirm built and sent.
                params.ixlelioCode?.let { code ->
                    val result: Either<SearchFilter, PaymentConfirmResponse?>? = params.payment?.let { payment ->
                        val paymentData = PaymentConfirm(
                            IxlelioCode(code),
                            params.name,
                            params.reference,
                            params.shipment,
                            payment
                        )
                        // The repository's result, success or failure, is returned as is.
                        ixlelioRepository.confirmPayment(paymentData)
                    }
                    result ?: Either.Left(SearchFilter.NameFilter("empty ixlelio code"))
                } ?: Either.Left(SearchFilter.NameFilter("empty payment data"))
            }
            else -> Either.Left(SearchFilter.NameFilter("confirm payment data"))
        }
    }
}
