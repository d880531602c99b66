/*
 * Adapts a Kotlin no-argument function to the Huawei Maps camera-idle listener and calls it
 * whenever the camera stops moving.
 */
package app.map;

import com.huawei.hms.maps.HuaweiMap;

import kotlin.jvm.functions.Function0;

public final class CameraIdleAdapter implements HuaweiMap.OnCameraIdleListener {
    public final Function0 callback;

    public CameraIdleAdapter(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCameraIdle() {
        this.callback.invoke();
    }
}
