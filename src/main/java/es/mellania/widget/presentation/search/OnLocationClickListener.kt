/*
 * Handles a tap on the location control. It records analytics and captures the fragment's current
 * coordinates as the map's initial state. Then, inside the fragment's executeNetOp, it builds a
 * MapModel from those coordinates and the search arguments, and navigates to the map search screen
 * with the model in a bundle.
 */
package es.mellania.widget.presentation.search

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.helpers.tracking.eventManager
import java.io.Serializable
import es.mellania.widget.R

internal class OnLocationClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.analyticsTracker.trackAction("geolocalizacion")
        eventManager("ca9fa4ca07e99908d4139cc48ec3f6ad", fragment.screenName)

        // Built before executeNetOp, so the coordinates are those read at tap time even if the
        // function runs later.
        val initState = NoDataInitViewState(fragment.currentLocation.latitude, fragment.currentLocation.longitude)
        // The "seleccion" section, the model and the bundle are only produced when executeNetOp
        // invokes this function.
        fragment.executeNetOp(function = {
            fragment.viewModel.analyticsTracker.addSection("seleccion")
            val mapModel = MapModel(
                initState = initState,
                appointment = fragment.args.searchModel.appointment,
                isEditSimpleShpt = fragment.args.searchModel.isEditSimpleShpt,
                isReceiverSimpleShpt = fragment.args.searchModel.isReceiverSimpleShpt,
                isCitypaqSimpleShpt = fragment.args.searchModel.isCitypaqSimpleShpt,
                searchMode = fragment.args.searchModel.searchMode,
                provinceCode = fragment.args.searchModel.provinceCode
            )
            val bundle = Bundle().apply {
                // MapModel se pasa como Parcelable o, si no lo es, como Serializable
                if (Parcelable::class.java.isAssignableFrom(MapModel::class.java)) {
                    // The bundle type is chosen at runtime by reflection: a Parcelable MapModel is
                    // stored under "mapModel" as Parcelable.
                    putParcelable("mapModel", mapModel as Parcelable)
                } else {
                    // Otherwise MapModel must be Serializable. A type that is neither throws
                    // UnsupportedOperationException inside the function, before navigate is
                    // reached.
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
