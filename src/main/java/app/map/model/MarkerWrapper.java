/*
 * Wraps a marker from either Google or Huawei Maps behind one API; the click adapters set only one
 * of the two fields. The getters read the Google marker first, fall back to the Huawei one, and
 * return null on any Throwable. The mutators act on every non-null marker and let exceptions
 * propagate.
 */
package app.map.model;

import com.quadevio.android.core.data.map.model.LatLng;
import com.huawei.hms.maps.model.Marker;

import kotlin.jvm.internal.Intrinsics;

import map.extensions.MapExtensions;

public final class MarkerWrapper {
    public com.google.android.gms.maps.model.Marker googleMarker;
    public Marker huaweiMarker;

    /**
     * Converts the Google marker's position when it has one. A missing Google marker or position
     * falls back to the Huawei marker, and the result is null if neither gives a position.
     */
    public final LatLng getPosition() {
        LatLng latLng = null;
        try {
            com.google.android.gms.maps.model.Marker googleMarker = this.googleMarker;
            if (googleMarker != null) {
                com.google.android.gms.maps.model.LatLng position = googleMarker.getPosition();
                if (position != null) {
                    return MapExtensions.fromGoogleLatLng(position);
                }
            }
            Marker huaweiMarker = this.huaweiMarker;
            if (huaweiMarker != null) {
                com.huawei.hms.maps.model.LatLng huaweiPosition = huaweiMarker.getPosition();
                if (huaweiPosition != null) {
                    latLng = MapExtensions.fromHuaweiLatLng(huaweiPosition);
                }
            }
        } catch (Throwable unused) {
        }
        return latLng;
    }

    /**
     * Returns the Google tag if it is non-null, else the Huawei tag, which may itself be null. For
     * example, a Google marker with no tag plus a tagged Huawei marker yields the Huawei tag.
     */
    public final Object getTag() {
        Object obj;
        try {
            com.google.android.gms.maps.model.Marker googleMarker = this.googleMarker;
            if (googleMarker != null) {
                Object tag = googleMarker.getTag();
                if (tag != null) {
                    return tag;
                }
            }
            Marker huaweiMarker = this.huaweiMarker;
            if (huaweiMarker != null) {
                return huaweiMarker.getTag();
            }
            return null;
        } catch (Throwable unused) {
            obj = null;
        }
        return obj;
    }

    /**
     * Uses the same order as getTag: a null Google title falls back to the Huawei title.
     */
    public final String getTitle() {
        String str;
        try {
            com.google.android.gms.maps.model.Marker googleMarker = this.googleMarker;
            if (googleMarker != null) {
                String title = googleMarker.getTitle();
                if (title != null) {
                    return title;
                }
            }
            Marker huaweiMarker = this.huaweiMarker;
            if (huaweiMarker != null) {
                return huaweiMarker.getTitle();
            }
            return null;
        } catch (Throwable unused) {
            str = null;
        }
        return str;
    }

    /**
     * Unlike the other getters, a present Google marker decides the answer on its own, with no
     * fallback to the Huawei marker. Null means neither marker is set or the call threw.
     */
    public final Boolean isVisible() {
        Boolean bool = null;
        try {
            com.google.android.gms.maps.model.Marker googleMarker = this.googleMarker;
            if (googleMarker != null) {
                bool = Boolean.valueOf(googleMarker.isVisible());
            } else {
                Marker marker = this.huaweiMarker;
                if (marker != null) {
                    bool = Boolean.valueOf(marker.isVisible());
                }
            }
        } catch (Throwable unused) {
        }
        return bool;
    }

    /**
     * Removes every wrapped marker from its map, so both are removed if both fields are set.
     */
    public final void remove() {
        com.google.android.gms.maps.model.Marker googleMarker = this.googleMarker;
        if (googleMarker != null) {
            googleMarker.remove();
        }
        Marker marker = this.huaweiMarker;
        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * Each SDK gets its own descriptor from the MarkerIcon, so an icon that lacks one side passes
     * null to that SDK.
     */
    public final void setIcon(MarkerIcon bitmapDescriptor) {
        Intrinsics.checkNotNullParameter(bitmapDescriptor, "bitmapDescriptor");
        com.google.android.gms.maps.model.Marker googleMarker = this.googleMarker;
        if (googleMarker != null) {
            googleMarker.setIcon(bitmapDescriptor.googleDescriptor);
        }
        Marker marker = this.huaweiMarker;
        if (marker != null) {
            marker.setIcon(bitmapDescriptor.huaweiDescriptor);
        }
    }

    public final void setVisible(boolean z) {
        com.google.android.gms.maps.model.Marker googleMarker = this.googleMarker;
        if (googleMarker != null) {
            googleMarker.setVisible(z);
        }
        Marker marker = this.huaweiMarker;
        if (marker != null) {
            marker.setVisible(z);
        }
    }
}
