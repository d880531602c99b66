/*
 * Latest delivery state of a shipment; its date may be null, but its phaseCode is always set.
 */
package es.mellania.widget.domain.model.belnero

import java.io.Serializable
import java.util.Date

data class LastDeliveryState(
    val id: String,
    val state: String,
    val date: Date?,
    val phaseCode: DeliveryStatus
) : Serializable
