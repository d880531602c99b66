package es.mellania.widget.domain.model

/**
 * Sender, receiver and PDF of a burofax being prepared.
 */
data class ShipmentData @JvmOverloads constructor(
    var senderData: ShipmentUserData?,
    var receiverData: ShipmentUserData?,
    var attachment: Attachment? = null
)
