/*
 * Wraps a no-argument lambda, so invoking this instance just runs the supplied onAccept once per
 * call.
 */
package es.mellania.widget.presentation.shipment.historical

@Suppress("ClassName")
class `HistoricalBaseFragmentShowNewPDFDialog1`(val onAccept: () -> Unit) : () -> kotlin.Unit {
    override fun invoke() {
        onAccept()
    }
}
