package es.mellania.widget.presentation.search

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.TrackedEvent
import java.io.Serializable
import es.mellania.widget.R

/**
 * Geolocation click handler. It sends both analytics events at once, then builds a MapModel from
 * the current location and the search params and opens the map search screen.
 */
internal class OnLocationClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.analyticsTracker.trackAction("geolocalizacion")
        fragment.analyticsContext.trackEvent(TrackedEvent("ca9fa4ca07e99908d4139cc48ec3f6ad"))

        // The coordinates are read at click time, not when runWhenReady later runs the block.
        val initState = NoDataInitViewState(lat = fragment.currentLocation.latitude, long = fragment.currentLocation.longitude)
        fragment.runWhenReady(block = {
            fragment.viewModel.analyticsTracker.trackRoute("seleccion")
            val mapModel = MapModel(
                args = initState,
                appointment = fragment.args.params.appointment,
                isEdit = fragment.args.params.isEditSimpleShpt,
                isCambioManual = fragment.args.params.isReceiverSimpleShpt,
                isCitypaq = fragment.args.params.isCitypaqSimpleShpt,
                searchMode = fragment.args.params.searchMode,
                provinceCode = fragment.args.params.provinceCode
            )
            val bundle = Bundle().apply {
                // MapModel se pasa como Parcelable o, si no lo es, como Serializable
                if (Parcelable::class.java.isAssignableFrom(MapModel::class.java)) {
                    putParcelable("mapModel", mapModel as Parcelable)
                } else {
                    // This check uses the class, not the instance. If MapModel implements neither
                    // interface, navigation throws instead of passing the model.
                    if (!Serializable::class.java.isAssignableFrom(MapModel::class.java)) {
                        throw UnsupportedOperationException(
                            MapModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    putSerializable("mapModel", mapModel as Serializable)
                }
            }
            fragment.findNavController()
                .navigate(R.id.action_searchFragment_to_mapSearchFragment, bundle)
        })
    }
}
