/*
 * Builds the navigation action to the customs screen, with an optional shipping event and a custom
 * type that defaults to PENDING_PROCESSING, both written into a Bundle.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import es.mellania.widget.R
import es.mellania.widget.domain.ShippingEvent
import es.mellania.widget.domain.model.customs.CustomType
import java.io.Serializable

data class ActionToCustomsFragment(
    val shippingEvent: ShippingEvent?,
    val customType: CustomType = CustomType.PENDING_PROCESSING
) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        // as? lets a null event be stored as a null value under the key. If ShippingEvent matches
        // neither interface, the key is left out and no exception is raised.
        if (Parcelable::class.java.isAssignableFrom(ShippingEvent::class.java)) {
            result.putParcelable("shippingEvent", shippingEvent as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShippingEvent::class.java)) {
            result.putSerializable("shippingEvent", shippingEvent as? Serializable)
        }

        if (Parcelable::class.java.isAssignableFrom(CustomType::class.java)) {
            result.putParcelable("customType", customType as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomType::class.java)) {
            result.putSerializable("customType", customType as Serializable)
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_to_customsFragment
    }

    /**
     * The no-argument form passes a null event and keeps the default custom type.
     */
    constructor() : this(null)
}
