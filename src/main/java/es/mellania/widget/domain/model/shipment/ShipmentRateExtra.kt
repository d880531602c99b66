/*
 * One priced entry, with code and description, of a ShipmentRate's complements or extraValues.
 */
package es.mellania.widget.domain.model.shipment

data class ShipmentRateExtra(val code: Int, val description: String, val price: Double)
