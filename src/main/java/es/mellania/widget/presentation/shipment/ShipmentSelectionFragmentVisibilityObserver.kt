/*
 * Observer that passes each Boolean it receives to the show helper on the fragment binding's
 * zalviViaButton.
 */
package es.mellania.widget.presentation.shipment

import app.ui.common.base.view.visibility.show

class ShipmentSelectionFragmentVisibilityObserver(private val fragment: ShipmentSelectionFragment) : (Boolean) -> Unit {
    override fun invoke(visibility: Boolean) {
        fragment.binding.zalviViaButton.show(visibility)
    }
}
