/*
 * Carries the arguments for the navigation action from the shipment locator screen to its info
 * screen, packing them into a Bundle under the keys the destination reads whenever the navigation
 * library asks for them.
 */
package app.shipment.locator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import es.mellania.widget.R
import es.mellania.widget.domain.ListShippingEvents
import java.io.Serializable

data class ShipmentLocatorInfoDirections(
    val shippingEvents: ListShippingEvents,
    val favouriteId: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_shipmentLocatorFragment_to_shipmentLocatorInfoFragment
    override fun getArguments(): Bundle {
        return Bundle().apply {
            // The check is made on the declared class, not the instance, and Parcelable wins when
            // both apply; if neither applies, getArguments throws and navigation fails.
            if (Parcelable::class.java.isAssignableFrom(ListShippingEvents::class.java)) {
                putParcelable("shippingEvents", this@ShipmentLocatorInfoDirections.shippingEvents as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ListShippingEvents::class.java)) {
                putSerializable("shippingEvents", this@ShipmentLocatorInfoDirections.shippingEvents as Serializable)
            } else {
                throw UnsupportedOperationException("${ListShippingEvents::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null favouriteId is stored as a null string under its key.
            putString("favouriteId", this@ShipmentLocatorInfoDirections.favouriteId)
        }
    }

    override fun toString(): String =
        "ActionShipmentLocatorFragmentToShipmentLocatorInfoFragment(shippingEvents=$shippingEvents, favouriteId=$favouriteId)"
}
