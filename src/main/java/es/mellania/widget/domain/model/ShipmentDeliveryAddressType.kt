/*
 * The kind of hand-in point that a ShipmentDeliveryAddress id refers to.
 */
package es.mellania.widget.domain.model

enum class ShipmentDeliveryAddressType { CITYPAQ, OFFICE }
