package es.mellania.widget.domain.model.customs

import java.io.Serializable

/**
 * Customs circuit of a shipment; GREEN means it clears without inspection.
 */
data class Circuit(val color: Color?) : Serializable {

    enum class Color { GREEN, ORANGE, RED }
}
