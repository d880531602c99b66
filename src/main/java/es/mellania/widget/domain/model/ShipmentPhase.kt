package es.mellania.widget.domain.model

/**
 * Phases of a shipment's events that end its tracking: delivered, or one the service can't tell.
 */
enum class ShipmentPhase(val type: Int) {
    INDETERMINATE(0),
    DELIVERED(4)
}
