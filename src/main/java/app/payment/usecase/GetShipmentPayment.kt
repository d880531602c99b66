/*
 * Asks the payment gateway data source for a shipment's payment URL and passes the String or the
 * failure straight back.
 */
package app.payment.usecase

import app.data.remote2.ShipmentPaymentDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.ShipmentPaymentData

class GetShipmentPayment(private val paymentGatewayRepository: ShipmentPaymentDataSource): FlowUseCase<String?, GetShipmentPayment.ShipmentPaymentParams?>() {

    class ShipmentPaymentParams(val shipmentPaymentData: ShipmentPaymentData)

    override fun run(params: ShipmentPaymentParams?): Either<SearchFilter, String?> {
        return if (params is ShipmentPaymentParams) {
            paymentGatewayRepository.getShipmentPaymentUrl(params.shipmentPaymentData)
        } else {
            // Null params fail with the label "shipmentCode" before any gateway call is made.
            Either.Left(SearchFilter.NameFilter("shipmentCode"))
        }
    }
}
