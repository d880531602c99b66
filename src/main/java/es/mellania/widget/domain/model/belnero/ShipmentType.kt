/*
 * Id and description of a shipment's type, made Serializable.
 */
package es.mellania.widget.domain.model.belnero

import java.io.Serializable

data class ShipmentType(
    val id: String,
    val description: String
) : Serializable
