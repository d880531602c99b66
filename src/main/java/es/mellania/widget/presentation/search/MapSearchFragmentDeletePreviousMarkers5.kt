/*
 * Returns true for any marker that does not equal the fragment's selectedMarker, read at each
 * call.
 */
package es.mellania.widget.presentation.search

import app.map.model.MarkerWrapper

class MapSearchFragmentDeletePreviousMarkers5(private val fragment: MapSearchFragment): Function1<MarkerWrapper, Boolean> {
    public override operator fun invoke(it: MarkerWrapper): Boolean = it != fragment.selectedMarker
}
