/*
 * Forwards Huawei Maps marker clicks to a Kotlin callback as a new MarkerWrapper that holds only
 * the Huawei marker.
 */
package app.map;

import app.map.model.MarkerWrapper;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;

import kotlin.jvm.functions.Function1;

public final class MarkerClickListenerAdapter implements HuaweiMap.OnMarkerClickListener {
    public final Function1 callback;

    public MarkerClickListenerAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        MarkerWrapper markerWrapper = new MarkerWrapper();
        markerWrapper.huaweiMarker = marker;
        this.callback.invoke(markerWrapper);
        // Returning true reports the click to the Huawei map as handled by this listener.
        return true;
    }
}
