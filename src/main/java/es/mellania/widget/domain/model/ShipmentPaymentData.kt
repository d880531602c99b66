package es.mellania.widget.domain.model

import es.mellania.widget.domain.model.customs.CustomsPayment
import es.mellania.widget.domain.model.customs.ReceiverData

/**
 * What the payment gateway needs to build the payment page: the shipment, the transaction and who
 * pays for what.
 */
data class ShipmentPaymentData(
    val shipmentCode: String?,
    val transactionId: String?,
    val type: String?,
    val sender: ShipmentUserData? = null,
    val receiver: ReceiverData?,
    val paymentData: CustomsPayment?,
)
