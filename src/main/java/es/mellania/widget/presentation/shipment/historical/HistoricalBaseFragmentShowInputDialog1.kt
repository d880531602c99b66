/*
 * A singleton callback that accepts one String and ignores it, doing nothing.
 */
package es.mellania.widget.presentation.shipment.historical

object HistoricalBaseFragmentShowInputDialog1 : (String) -> kotlin.Unit {
    override fun invoke(it: String) {}
}
