/*
 * Resets the office form through the view model, then tracks a click through the owner's tracking
 * listener.
 */
package es.mellania.widget.presentation.shipment

import app.ui.helpers.common.trackClick

class ResetOfficeFormAction(
    private val owner: ShipmentSelectionFragment,
) : Function0<Unit> {
    override fun invoke() {
        owner.viewModel.resetOfficeForm()
        trackClick("f49c661572a2adf9e464cd201e054f56", owner.trackingListener)
    }
}
