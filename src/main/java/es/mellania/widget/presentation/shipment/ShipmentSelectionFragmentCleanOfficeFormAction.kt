/*
 * Clears the office form view model, notifies the cleanup view model, then records an event
 * against the fragment's analytics screen.
 */
package es.mellania.widget.presentation.shipment

import app.ui.helpers.invokeWithListener

class ShipmentSelectionFragmentCleanOfficeFormAction(private val fragment: ShipmentSelectionFragment) : () -> Unit {
    override fun invoke() {
        fragment.officeFormViewModel.resetOfficeForm()
        fragment.cleanupViewModel.onOfficeFormCleared()
        // Same call shape as the other clean action, but with a different event key.
        invokeWithListener("f49c661572a2adf9e464cd201e054f56", fragment.analyticsScreen, null, 2)
    }
}
