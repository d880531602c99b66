package app.nav

import es.mellania.widget.R

/**
 * The attribute sets that the custom views read from their layouts.
 */
object StyleableIds {
    /** SummaryShipmentData: 0 the title's icon, 1 the title. */
    @JvmField
    val summaryShipmentData: IntArray = R.styleable.SummaryShipmentData

    /** ToolbarWithButtons: 0 the first right button's icon, 1 whether it shows, 2 and 3 the same for the second. */
    @JvmField
    val panelAttrs: IntArray = R.styleable.ToolbarWithButtons
}
