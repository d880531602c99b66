/*
 * Observer that turns the validation map into the enabled state of the continue and save buttons.
 */
package es.mellania.widget.presentation.shipment.directions

class ValidationResultsObserver(private val delegate: ShipmentUserDelegate) : ((Map<String, Boolean>) -> Unit) {
    override fun invoke(results: Map<String, Boolean>) {
        // all on an empty collection is true, so the emptiness check keeps both buttons disabled
        // until results arrive; for example {a=true, b=false} disables both.
        delegate.binding.continueButton.isEnabled = results.values.isNotEmpty() && results.values.all { it }
        delegate.binding.saveButton.isEnabled = results.values.isNotEmpty() && results.values.all { it }
    }
}
