package es.mellania.widget.domain.model.shipment

import es.mellania.widget.domain.model.belnero.BelneRoType
import es.mellania.widget.domain.model.belnero.LastDeliveryState
import es.mellania.widget.domain.model.belnero.ShipmentType

/**
 * A shipment of the user's phone, as the shipment search service lists it.
 */
data class Shipment(
    val alias: String,
    val code: String,
    val expedition: String,
    val isFavourite: Boolean,
    val lastDeliveryState: LastDeliveryState,
    val type: BelneRoType,
    val shipmentType: ShipmentType
)
