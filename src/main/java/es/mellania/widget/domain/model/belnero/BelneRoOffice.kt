package es.mellania.widget.domain.model.belnero

import java.io.Serializable

/**
 * Office where the shipment waits; the address comes before the postal code.
 */
data class BelneRoOffice(
    val officeId: String,
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val postalCode: String
) : Serializable
