/*
 * Forwards Google Maps marker clicks to a Kotlin callback as a new MarkerWrapper that holds only
 * the Google marker.
 */
package app.map;

import app.map.model.MarkerWrapper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.functions.Function1;

public final class MarkerClickAdapter implements GoogleMap.OnMarkerClickListener {
    public final Function1 listener;

    public MarkerClickAdapter(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onMarkerClick(Marker googleMarker) {
        MarkerWrapper marker = new MarkerWrapper();
        marker.googleMarker = googleMarker;
        this.listener.invoke(marker);
        // Returning true marks the click as consumed, so the map skips its default camera move and
        // info window.
        return true;
    }
}
