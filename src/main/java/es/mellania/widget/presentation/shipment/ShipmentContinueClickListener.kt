/*
 * Decides where Continue leads, based on the view model's shipment type checks, and hands off to
 * the matching navigation call.
 */
package es.mellania.widget.presentation.shipment

import android.view.View
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import app.ui.helpers.common.navigateWithBundle

class ShipmentContinueClickListener(
    private val owner: ShipmentSelectionFragment,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val viewModel = owner.viewModel
        // Simple shipments, burofaxes and office forms are prepared inside the app. Any other
        // shipment opens the web process.
        when {
            // The checks run in order, so if more than one is true, the first match wins.
            viewModel.isZalviVia() -> {
                // Navigation goes through the currently shown fragment's nav controller, and if
                // that fragment or controller is null, the safe calls make the click do nothing.
                viewModel.navigation.navigator.currentFragment()?.findNavController()?.navigateWithBundle(R.id.action_to_simple_shipment, null)
            }

            viewModel.isIxlelio() -> viewModel.navigation.goToIxlelio()

            viewModel.isOfficeForm() -> viewModel.navigation.goToOfficeForm(true)

            else -> {
                viewModel.navigation.openExpensionProcessWeb()
            }
        }
    }
}
