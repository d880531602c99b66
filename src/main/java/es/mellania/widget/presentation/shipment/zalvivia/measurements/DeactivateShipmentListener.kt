/*
 * Click handler that sets the view model's shipment coordinator to inactive, whichever view was
 * tapped.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import android.view.View

class DeactivateShipmentListener(
    private val fragment: SimpleShptMeasurementsFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        with(fragment.viewModel) {
            this.shipmentCoordinator.setActive(false)
        }
    }
}
