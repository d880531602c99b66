package es.mellania.widget.domain.model.customs

/**
 * Customs circuit of a shipment; GREEN means it clears without inspection.
 */
data class Circuit(val color: Color?) {

    enum class Color { GREEN, ORANGE, RED }
}
