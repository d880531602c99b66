package es.mellania.widget.domain.model.customs

/**
 * A shipment held in customs: the goods, who sends and receives them, and what is to be paid; a
 * new one starts empty.
 */
data class CustomsShipment(
    var shipmentData: ShipmentData? = null,
    var receiverData: ReceiverData? = null,
    var payment: CustomsPayment? = null,
    var senderData: SenderData? = null
)
