/*
 * A product's rate, with final base price, total price and two lists of priced extras; Type sorts
 * it into one of three kinds.
 */
package es.mellania.widget.domain.model.shipment

data class ShipmentRate(
    val productCode: Int,
    val productDesc: String,
    val type: Type,
    val finalBasePrice: Double,
    val totalPrice: Double,
    val complements: List<ShipmentRateExtra>,
    val extraValues: List<ShipmentRateExtra>,
) {
    enum class Type { OTHER, STANDARD, PREMIUM }
}
