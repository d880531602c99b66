package es.mellania.widget.presentation.search

import app.map.model.b

class MapSearchFragmentDeletePreviousMarkers6(private val fragment: MapSearchFragment): Function1<b, Boolean> {
    /**
     * Keeps every marker except the selected one. If selectedMarker is null, all match.
     */
    public override operator fun invoke(it: b): Boolean = it != fragment.selectedMarker
}
