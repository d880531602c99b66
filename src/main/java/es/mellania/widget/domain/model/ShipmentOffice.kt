package es.mellania.widget.domain.model

/**
 * Pre-registration code an office form gets, to hand in at an office.
 */
data class ShipmentOffice(val code: String?)
