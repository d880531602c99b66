package app.nav

import es.mellania.widget.R

/**
 * The attribute sets that the custom views read from their layouts.
 */
object StyleableIds {
    /** SummaryShipmentData: 0 the title's icon, 1 the title. */
    @JvmField
    val summaryShipmentData: IntArray = R.styleable.SummaryShipmentData
}
