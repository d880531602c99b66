/*
 * A stateless singleton callback of type () -> Unit that does nothing when invoked.
 */
package es.mellania.widget.presentation.shipment.historical

@Suppress("ClassName")
object `HistoricalBaseFragmentShowNewPDFDialog2` : () -> kotlin.Unit {
    override fun invoke() {
    }
}
