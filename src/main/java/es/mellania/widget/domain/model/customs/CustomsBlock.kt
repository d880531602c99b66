package es.mellania.widget.domain.model.customs

/**
 * Blocks the customs payment of a shipment for some minutes; unset values take the service defaults.
 */
data class CustomsBlock(
    val shipmentCode: String?,
    val app: String?,
    val actionCode: String?,
    val blockingMinutes: Int?
)
