/*
 * Navigates from the navigator's active fragment to the customs screen with an empty shipping
 * event and the pending-processing custom type as arguments. Each argument is put into the bundle
 * as Parcelable or Serializable, depending on which interface its class implements, which is
 * checked by reflection.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import es.mellania.widget.domain.ShippingEvent
import es.mellania.widget.domain.model.customs.CustomType
import java.io.Serializable
import es.mellania.widget.presentation.navigation.base.BaseNavigator as AppNavigator

class GoToCustomsAction(
    private val navigator: AppNavigator,
) : () -> Unit {

    override fun invoke() {
        val fragment = navigator.activeFragment
        // With no active fragment the call does nothing.
        if (fragment != null) {
            val controller = fragment.findNavController()
            val customType = CustomType.PENDING_PROCESSING
            // Customs screen arguments: no shipping event, only the custom type
            val bundle = Bundle()
            // Parcelable is checked first, so a class implementing both interfaces is stored as
            // Parcelable, and a class implementing neither leaves its key out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(ShippingEvent::class.java)) {
                bundle.putParcelable("shippingEvent", null)
            } else if (Serializable::class.java.isAssignableFrom(ShippingEvent::class.java)) {
                bundle.putSerializable("shippingEvent", null)
            }
            if (Parcelable::class.java.isAssignableFrom(CustomType::class.java)) {
                bundle.putParcelable("customType", customType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CustomType::class.java)) {
                bundle.putSerializable("customType", customType)
            }
            // Null nav options mean only the action's own settings from the graph apply.
            controller.navigate(R.id.action_to_customsFragment, bundle, null)
        }
    }
}
