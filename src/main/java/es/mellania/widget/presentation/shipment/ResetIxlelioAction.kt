package es.mellania.widget.presentation.shipment

import app.ui.helpers.common.trackClick

class ResetIxlelioAction(
    private val owner: ShipmentSelectionFragment,
) : Function0<Unit> {
    /**
     * Version of ResetIxlelioClickListener with no view; tracks after resetting.
     */
    override fun invoke() {
        owner.viewModel.resetIxlelio()
        trackClick("5a6efd2296cd8c90d4146c649fdc0b33", owner.trackingListener)
    }
}
