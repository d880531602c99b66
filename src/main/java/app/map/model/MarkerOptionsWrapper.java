/*
 * Builds marker options for whichever map SDK the device supports. The constructor creates one of
 * the Google or Huawei option objects, and each setter forwards its value only to the non-null
 * one. Callers then read googleOptions or huaweiOptions to add the marker to the matching map.
 */
package app.map.model;

import android.content.Context;

import com.quadevio.android.core.data.map.model.LatLng;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.maps.model.MarkerOptions;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerOptionsWrapper {
    public final Context context;
    public com.google.android.gms.maps.model.MarkerOptions googleOptions;
    public MarkerOptions huaweiOptions;

    public MarkerOptionsWrapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Uses Google Play services when available, then Huawei Mobile Services, else Google.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
            this.googleOptions = new com.google.android.gms.maps.model.MarkerOptions();
        } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0) {
            this.huaweiOptions = new MarkerOptions();
        } else {
            this.googleOptions = new com.google.android.gms.maps.model.MarkerOptions();
        }
    }

    public final void setIcon(MarkerIcon bitmapDescriptor) {
        Intrinsics.checkNotNullParameter(bitmapDescriptor, "bitmapDescriptor");
        com.google.android.gms.maps.model.MarkerOptions googleOptions = this.googleOptions;
        if (googleOptions != null) {
            // The Huawei descriptor in the MarkerIcon is ignored on this path, and a null Google
            // descriptor is passed through unchanged.
            googleOptions.icon(bitmapDescriptor.googleDescriptor);
        }
        MarkerOptions markerOptions = this.huaweiOptions;
        if (markerOptions != null) {
            markerOptions.icon(bitmapDescriptor.huaweiDescriptor);
        }
    }

    public final void setPosition(LatLng position) {
        Intrinsics.checkNotNullParameter(position, "position");
        com.google.android.gms.maps.model.MarkerOptions googleOptions = this.googleOptions;
        if (googleOptions != null) {
            // Only the Google path rejects a missing converted position, throwing
            // IllegalArgumentException before touching the options. The Huawei path passes the
            // conversion result on as is.
            com.google.android.gms.maps.model.LatLng googleLatLng = position.toGmsLatLng();
            if (googleLatLng == null) {
                throw new IllegalArgumentException("latlng cannot be null - a position is required.");
            }
            googleOptions.position(googleLatLng);
        }
        MarkerOptions markerOptions = this.huaweiOptions;
        if (markerOptions != null) {
            markerOptions.position(position.toHmsLatLng());
        }
    }
}
