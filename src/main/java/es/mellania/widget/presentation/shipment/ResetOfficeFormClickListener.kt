/*
 * Runs the same steps as ResetOfficeFormAction, but from a view click, so both must use the same
 * tracking id.
 */
package es.mellania.widget.presentation.shipment

import android.view.View
import app.ui.helpers.common.trackClick

class ResetOfficeFormClickListener(
    private val owner: ShipmentSelectionFragment,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        owner.viewModel.resetOfficeForm()
        trackClick("f49c661572a2adf9e464cd201e054f56", owner.trackingListener)
    }
}
