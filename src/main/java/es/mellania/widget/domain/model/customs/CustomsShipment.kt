package es.mellania.widget.domain.model.customs

/**
 * A shipment held in customs; a new one starts empty.
 */
data class CustomsShipment(
    var shipmentData: ShipmentData? = null,
    var receiverData: ReceiverData? = null
)
