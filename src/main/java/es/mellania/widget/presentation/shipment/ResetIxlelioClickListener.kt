package es.mellania.widget.presentation.shipment

import android.view.View
import app.ui.helpers.common.trackClick

class ResetIxlelioClickListener(
    private val owner: ShipmentSelectionFragment,
) : Function1<View, Unit> {
    /**
     * Same steps as ResetIxlelioAction, so keep the tracking id in sync.
     */
    override fun invoke(it: View) {
        owner.viewModel.resetIxlelio()
        trackClick("5a6efd2296cd8c90d4146c649fdc0b33", owner.trackingListener)
    }
}
