/*
 * On click, records a tracking event first, then goes to the shipment locator with the current
 * belnero code.
 */
package es.mellania.widget.presentation.belnero

import android.view.View
import kotlin.jvm.internal.Lambda

class BelneroTrackClickListener(val fragment: BelneroDetailFragment) : Lambda<Unit>(1),
    Function1<View, Unit> {

    override fun invoke(view: View) {
        val viewModel = fragment.belneroViewModel
        viewModel.trackEvent("detalle envio")
        viewModel.coordinator.appCoordinator.goToShipmentLocator(viewModel.belnero.code)
    }

}
