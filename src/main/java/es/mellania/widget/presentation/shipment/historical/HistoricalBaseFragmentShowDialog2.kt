/*
 * A singleton of type () -> Unit with an empty body, so invoking it has no effect.
 */
package es.mellania.widget.presentation.shipment.historical

object HistoricalBaseFragmentShowDialog2 : () -> kotlin.Unit {
    override fun invoke() {
    }
}
