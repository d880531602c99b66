/*
 * Moves from the shipment locator info screen to the map search screen, passing a map model built
 * from the given feature. Each call wraps the feature in an initial view state, stores it in a
 * bundle under the "mapModel" key and follows the navigation action through the fragment's
 * controller. If that step throws IllegalArgumentException, the message is logged and a snackbar
 * shows an office error text instead of letting the exception escape.
 */
package es.mellania.widget.presentation.shipmentlocator

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.navigation.views.CorreosSnackbar
import es.mellania.widget.R
import es.mellania.widget.domain.Feature
import es.mellania.widget.presentation.search.MapModel
import es.mellania.widget.presentation.search.FeatureInitViewState
import java.io.Serializable

class ShipmentLocatorInfoObserver(private val fragment: ShipmentLocatorInfoFragment, private val feature: Feature) : Function0<Unit> {
    override fun invoke() {
        try {
            val controller = fragment.findNavController()
            val mapModel = MapModel(
                FeatureInitViewState(feature)
            )
            // Pack the map model under the "mapModel" argument key
            val bundle = Bundle()
            // Parcelable is tested first, so a type implementing both interfaces goes in as
            // Parcelable; implementing neither throws UnsupportedOperationException, which the
            // catch below does not handle.
            if (Parcelable::class.java.isAssignableFrom(MapModel::class.java)) {
                bundle.putParcelable("mapModel", mapModel as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(MapModel::class.java)) {
                    throw UnsupportedOperationException(
                        MapModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("mapModel", mapModel as Serializable)
            }
            controller.navigate(
                R.id.action_shipmentLocatorInfoFragment_to_mapSearchFragment, bundle, null
            )
        } catch (e: IllegalArgumentException) {
            Log.e("POSTAL_APP", e.message ?: "")
            val snackbar = CorreosSnackbar.make(fragment.requireView(), 4000)
            snackbar.withText(
                snackbar.context.getString(R.string.shipment_locator_detail_office_error)
            )
            snackbar.withCardColor(ContextCompat.getColor(snackbar.context, R.color.color_secondary))
            snackbar.withImage(ContextCompat.getDrawable(snackbar.context, R.drawable.ic_info_rounded))
            snackbar.show()
        }
    }
}
