package es.mellania.widget.domain

import java.io.Serializable

/**
 * One tracking event of a shipment, with the shipment code and receiver repeated in each event.
 */
data class ShippingEvent(
    val codEnvio: String,
    val fecEvento: String,
    val horEvento: String,
    val codEvento: String,
    val receiver: ShippingEventReceiver?,
    val fase: Int,
    val color: String,
    val desTextoResumen: String,
    val desTextoAmpliado: String,
    val accionWeb: String,
    val paramAccionWeb: String,
    val codired: String,
    val unidad: String,
    val localidad: String,
    val coordinateX: Double,
    val coordinateY: Double,
) : Serializable
