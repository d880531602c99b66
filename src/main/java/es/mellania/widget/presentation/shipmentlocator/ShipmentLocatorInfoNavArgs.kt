/*
 * Supplies the fragment's arguments bundle on demand and throws IllegalStateException when the
 * fragment has none, so callers never receive null.
 */
package es.mellania.widget.presentation.shipmentlocator

import android.os.Bundle
import androidx.fragment.app.Fragment

class ShipmentLocatorInfoNavArgs(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        if (args != null) {
            return args
        }

        throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
