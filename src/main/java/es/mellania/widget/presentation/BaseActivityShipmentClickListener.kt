/*
 * Handles a tap on the shipment entry by navigating the active fragment's NavController to the
 * shipment destination, unless a ShipmentFragment is already among that fragment's child
 * fragments.
 */
package es.mellania.widget.presentation

import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import es.mellania.widget.R
import es.mellania.widget.presentation.shipment.ShipmentFragment

class BaseActivityShipmentClickListener(
    private val activity: BaseActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        Log.d("CORREOS_APP", "Pulsado en Shipment")
        val coordinator = activity.navigationCoordinator
        // Only direct children of the active fragment are checked; a null anywhere in the chain
        // yields null, which counts as not shown.
        val shipmentFragment = coordinator.appNavigator.activeFragment?.childFragmentManager?.fragments?.firstOrNull { elem -> elem is ShipmentFragment }
        // Only navigate when the shipment screen is not already shown
        if (shipmentFragment == null) {
            // With no active fragment the call is skipped; launchSingleTop avoids a second copy
            // when the destination is already on top.
            coordinator.appNavigator.activeFragment?.findNavController()?.navigate(R.id.action_to_shipment, null, navOptions {
                launchSingleTop = true
            })
        }
    }
}
