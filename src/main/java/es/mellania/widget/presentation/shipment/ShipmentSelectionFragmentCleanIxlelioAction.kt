/*
 * Clears the shipment view model, notifies the cleanup view model, then records an event against
 * the fragment's analytics screen.
 */
package es.mellania.widget.presentation.shipment

import app.ui.helpers.invokeWithListener

class ShipmentSelectionFragmentCleanIxlelioAction(private val fragment: ShipmentSelectionFragment) : () -> Unit {
    override fun invoke() {
        fragment.shipmentViewModel.resetShipment()
        fragment.cleanupViewModel.onIxlelioCleared()
        // Logged after the reset and the cleanup notice, passing null and 2 as the last arguments.
        invokeWithListener("5a6efd2296cd8c90d4146c649fdc0b33", fragment.analyticsScreen, null, 2)
    }
}
