package es.mellania.widget.domain.model

/**
 * Sender and receiver of a burofax being prepared.
 */
data class ShipmentData(
    var senderData: ShipmentUserData?,
    var receiverData: ShipmentUserData?
)
