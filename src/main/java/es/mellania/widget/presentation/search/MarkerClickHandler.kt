/*
 * Handles a marker tap. A tap on a marker with the same tag as the current selection is ignored
 * unless it is a different animal. Otherwise the previous marker's icon is reverted, the tapped
 * marker is highlighted, its card is shown, the camera moves to it at zoom 15, and it becomes the
 * selected marker. suppressCameraSync is set before the camera move, so CameraIdleHandler does not
 * clear this new selection when that move ends.
 */
package es.mellania.widget.presentation.search

import android.view.View
import com.google.android.material.button.MaterialButton
import es.mellania.widget.R
import app.map.model.MarkerWrapper

class MarkerClickHandler(private val fragment: MapSearchFragment) : (MarkerWrapper) -> Unit {
    override fun invoke(marker: MarkerWrapper) {
        fragment.run {
            if (selectedMarker != null) {

                // A click on the already selected marker is ignored, except for another animal
                if (!(marker.tag == "animal" && selectedMarker?.title != marker.title) && selectedMarker?.tag == marker.tag) {
                    return@run
                }
            }
            // Must come before moveCamera below, since the idle callback for that move reads this
            // flag.
            suppressCameraSync = true
            val cvPoi: View? = view?.findViewById<MaterialButton>(R.id.btn_research_map)
            cvPoi?.visibility = View.GONE
            with<MapSearchViewModel, Unit>(viewModel) {
                if (selectedMarker != null) {
                    val prevTag = selectedMarker!!.tag
                    if (prevTag != null) {
                        if (prevTag == "animal") {
                            // Restore the original icon for the animal marker
                            animals?.find { it.name == selectedMarker!!.title }?.let { animal ->
                                animalIconsGoogle?.get(animal.name)?.let {
                                    selectedMarker!!.setIcon(it)
                                }
                            }
                        } else {
                            // Restore the original icon for the feature marker
                            val key = prevTag as String
                            val descriptor = markerDescriptor(key, false, featureList[key])
                            val icon = iconFor(descriptor)
                            if (icon != null) {
                                selectedMarker!!.setIcon(icon)
                            }
                        }
                    }
                }
                // Apply highlighted icon to the clicked marker
                when (marker.tag) {
                    // A null tag changes no icon and shows no card, but the camera still moves and
                    // the marker still becomes selected.
                    null -> {
                    }

                    "animal" -> {
                        // Animal markers are matched by title against animal names, and the poi
                        // action records the type lowercased then capitalized, e.g. "DOG" becomes
                        // "Dog".
                        animals?.find { it.name == marker.title }?.let { animal ->
                            animalIconsHuawei?.get(animal.name)?.let {
                                marker.setIcon(it)
                            }
                            analyticsTracker.trackAction(
                                "poi", listOf("tipo_animal" to animal.name.toLowerCase().capitalize())
                            )
                        }
                    }

                    else -> {
                        // A non-null tag that is not a String throws ClassCastException here.
                        val key = marker.tag as String

                        val descriptor =
                            markerDescriptor(key, true, featureList[key])
                        val icon = iconFor(descriptor)
                        if (icon != null) {
                            marker.setIcon(icon)
                        }
                    }
                }
            }

            (marker.tag as? String)?.let { tag -> showMarkerCard(0, tag, marker.title) }
            // Markers without a position stay selected but do not move the camera.
            marker.position?.let { position ->
                moveCamera(position, 15f)
            }
            selectedMarker = marker

            // Null when the tag is not a String or findFeature finds nothing.
            selectedPoiType = (marker.tag as? String)?.let { tag -> viewModel.findFeature(tag, null, null, null)?.typePoi }

            selectedPolygon?.remove()
        }
    }
}
