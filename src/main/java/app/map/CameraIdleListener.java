/*
 * Adapts a Kotlin no-argument function to the Google Maps camera-idle listener and calls it
 * whenever the camera stops moving.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.functions.Function0;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final Function0 action;

    public CameraIdleListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onCameraIdle() {
        this.action.invoke();
    }
}
