/*
 * Creates polygon options for the map SDK the device supports, holding one of the Google or Huawei
 * option objects for the caller to fill and add to the matching map.
 */
package app.map.model;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.maps.model.PolygonOptions;

import kotlin.jvm.internal.Intrinsics;

public final class PolygonOptionsWrapper {
    public com.google.android.gms.maps.model.PolygonOptions googleOptions;
    public PolygonOptions huaweiOptions;

    public PolygonOptionsWrapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Uses Google Play services when available, then Huawei Mobile Services, else Google.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
            this.googleOptions = new com.google.android.gms.maps.model.PolygonOptions();
        } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0) {
            this.huaweiOptions = new PolygonOptions();
        } else {
            this.googleOptions = new com.google.android.gms.maps.model.PolygonOptions();
        }
    }
}
