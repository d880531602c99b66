package es.mellania.widget.domain.model.customs

/**
 * The goods of a shipment held in customs; the declared value is in euros, the weight in kilograms.
 */
data class ShipmentData(
    val code: String?,
    var alias: String?,
    val quantity: String? = null,
    val totalWeight: String? = null,
    val description: String? = null,
    val value: String? = null
)
