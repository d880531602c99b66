/*
 * Groups one shipment's alias, code, favourite flag, last delivery state, sender, receiver, types
 * and an office that may be null into a single data-class value.
 */
package es.mellania.widget.domain.model.shipment

import es.mellania.widget.domain.model.belnero.LastDeliveryState
import es.mellania.widget.domain.model.belnero.BelneRoOffice
import es.mellania.widget.domain.model.belnero.BelneRoType
import es.mellania.widget.domain.model.belnero.BelneRoUser
import es.mellania.widget.domain.model.belnero.ShipmentType

/**
 * isFavourite is the only var property, and the generated equals and hashCode read it, so changing
 * it on an instance used as a hash key breaks lookups.
 */
data class ShipmentDetail(
    val alias: String,
    val code: String,
    var isFavourite: Boolean,
    val lastDeliveryState: LastDeliveryState,
    val type: BelneRoType,
    val sender: BelneRoUser,
    val receiver: BelneRoUser,
    val shipmentType: ShipmentType,
    val office: BelneRoOffice?
)
