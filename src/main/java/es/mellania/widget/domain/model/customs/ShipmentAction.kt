package es.mellania.widget.domain.model.customs

/**
 * Action sent to the customs payment block service.
 */
enum class ShipmentAction(val code: String) {
    BLOCK("B")
}
