/*
 * Reacts to the map camera coming to rest. It turns the new zoom into one of four zoom states
 * published on the view model's zoomEvents, then, unless camera sync or camera updates are
 * suppressed, hides both cards, shows the research button and reverts the selected marker to its
 * normal icon. It shares fragment state with MarkerClickHandler: that handler sets
 * suppressCameraSync before its own camera move, and this handler clears the flag on every idle,
 * so a tap's own move does not undo the selection it just made.
 */
package es.mellania.widget.presentation.search

import android.view.View
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import app.appointment.date.Event2
import es.mellania.widget.R

class CameraIdleHandler(private val fragment: MapSearchFragment) : () -> Unit {
    override fun invoke() {
        val zoom = fragment.map.cameraZoom
        // Runs only when a zoom is known and differs from the fragment's lastZoom; if the view
        // model's lastZoom is still null, the zoom is only recorded and no event is published.
        if (zoom != null && fragment.lastZoom != zoom) {
            with(fragment.viewModel) {
                val zoomValue = zoom.toDouble()
                if (lastZoom != null) {
                    // Thresholds are checked lowest first, so zoom 12.0 passes 11.6, falls under
                    // 12.45 and gives CITYQUIT; 11.0 gives OFFICEQUIT; 13.5 gives ALLIN.
                    when {
                        zoomValue < 11.6 -> zoomEvents.setValue(
                            Event2(
                                MapEvent.ZoomEvent(
                                    MapEvent.ZoomState.OFFICEQUIT
                                )
                            )
                        )

                        zoomValue < 12.45 -> zoomEvents.setValue(
                            Event2(
                                MapEvent.ZoomEvent(
                                    MapEvent.ZoomState.CITYQUIT
                                )
                            )
                        )

                        zoomValue < 13.2 -> zoomEvents.setValue(
                            Event2(
                                MapEvent.ZoomEvent(
                                    MapEvent.ZoomState.MAILQUIT
                                )
                            )
                        )

                        else -> zoomEvents.setValue(Event2(MapEvent.ZoomEvent(MapEvent.ZoomState.ALLIN)))
                    }
                    println(zoom)
                    lastZoom = zoom
                } else {
                    lastZoom = zoom
                }
            }
        }

        val target = fragment.map.cameraTarget
        // A move that MarkerClickHandler started has suppressCameraSync set, so the selection
        // survives it.
        if (target != null && !fragment.suppressCameraSync && !fragment.suppressCameraUpdates) {


            val cvPoi: View? = fragment.view?.findViewById<CardView>(R.id.cv_codPostal_map)
            cvPoi?.visibility = View.GONE

            val cvtPoi: View? = fragment.view?.findViewById<CardView>(R.id.cv_poi_map)
            cvtPoi?.visibility = View.GONE

            val cvPois: View? = fragment.view?.findViewById<MaterialButton>(R.id.btn_research_map)
            cvPois?.visibility = View.VISIBLE

            with(fragment.viewModel) {
                // The previous selection gets its unhighlighted icon back: animals from
                // animalIconsGoogle by name, other tags from a descriptor built with false.
                if (fragment.selectedMarker != null) {
                    val prevTag = fragment.selectedMarker!!.tag
                    if (prevTag != null) {
                        if (prevTag == "animal") {
                            // Restore the original icon for the animal marker
                            animals?.find { it.name == fragment.selectedMarker!!.title }?.let { animal ->
                                animalIconsGoogle?.get(animal.name)?.let {
                                    fragment.selectedMarker!!.setIcon(it)
                                }
                            }
                        } else {
                            // Restore the original icon for the feature marker
                            val key = prevTag as String
                            val descriptor = markerDescriptor(key, false, featureList[key])
                            val icon = iconFor(descriptor)
                            if (icon != null) {
                                fragment.selectedMarker!!.setIcon(icon)
                            }
                        }
                    }
                }
            }

            // Clearing the selection means the next tap on any marker is treated as a new
            // selection.
            fragment.selectedMarker = null

            fragment.lastCameraTarget = target
        }
        // Reset on every idle, even when the block above was skipped, so the suppression covers
        // just one camera move.
        fragment.suppressCameraSync = false
        // A null zoom stores 0f, so the next known zoom (other than 0) counts as a change.
        fragment.lastZoom = zoom ?: 0f
    }
}
