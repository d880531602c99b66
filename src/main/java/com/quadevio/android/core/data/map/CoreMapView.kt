package com.quadevio.android.core.data.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.GoogleMap
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.maps.HuaweiMap
import com.quadevio.android.core.data.map.model.LatLng

/**
 * Holds the map of whichever map service the device has; the callback runs once a map is attached. A device with
 * Huawei's services and not Google's gets its map from the HMS map service; a device with neither keeps both null.
 */
class CoreMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    var googleMap: GoogleMap? = null

    @JvmField
    var huaweiMap: HuaweiMap? = null

    private var mapCallback: (() -> Unit)? = null

    init {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != 0 &&
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0
        ) huaweiMap = HuaweiMap()
    }

    /** The camera's zoom, or null with no map. */
    val cameraZoom: Float?
        get() = googleMap?.cameraPosition?.zoom ?: huaweiMap?.cameraPosition?.zoom

    /** The point the camera looks at, or null with no map. */
    val cameraTarget: LatLng?
        get() = googleMap?.cameraPosition?.target?.let { LatLng(it.latitude, it.longitude) }
            ?: huaweiMap?.cameraPosition?.target?.let { LatLng(it.latitude, it.longitude) }

    fun setMapCallback(callback: () -> Unit) {
        mapCallback = callback
        if (googleMap != null || huaweiMap != null) callback()
    }
}
