/*
 * Cancel-confirmation callback: clears the shipment and office form view models, then reports the
 * confirmed cancel to the cleanup view model.
 */
package es.mellania.widget.presentation.shipment

class ShipmentSelectionFragmentCancelDialogAction(private val fragment: ShipmentSelectionFragment) : () -> Unit {
    override fun invoke() {
        fragment.shipmentViewModel.resetShipment()
        fragment.officeFormViewModel.resetOfficeForm()
        // Runs only after both resets.
        fragment.cleanupViewModel.onCancelConfirmed()
    }
}
