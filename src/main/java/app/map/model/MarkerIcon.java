/*
 * Pairs a Google and a Huawei bitmap descriptor, so one icon value can be applied to whichever map
 * SDK a marker uses. Either descriptor may be null.
 */
package app.map.model;

import com.huawei.hms.maps.model.BitmapDescriptor;

public final class MarkerIcon {
    public final com.google.android.gms.maps.model.BitmapDescriptor googleDescriptor;
    public final BitmapDescriptor huaweiDescriptor;

    public MarkerIcon() {
        // Mask 3 sets bits 0 and 1, so both descriptors become null.
        this(null, null, 3);
    }

    // Default-argument constructor: each set bit of the mask replaces that argument with null.
    public MarkerIcon(com.google.android.gms.maps.model.BitmapDescriptor googleDescriptor, BitmapDescriptor huaweiDescriptor, int defaultParameterMask) {
        googleDescriptor = (defaultParameterMask & 1) != 0 ? null : googleDescriptor;
        huaweiDescriptor = (defaultParameterMask & 2) != 0 ? null : huaweiDescriptor;
        this.googleDescriptor = googleDescriptor;
        this.huaweiDescriptor = huaweiDescriptor;
    }
}
