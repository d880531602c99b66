package com.quadevio.android.core.data.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.GoogleMap
import com.huawei.hms.maps.HuaweiMap

/**
 * Holds the map of whichever map service the device has; the callback runs once a map is attached. A device with
 * neither service (and the JVM tests) keeps both maps null.
 */
class CoreMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    var googleMap: GoogleMap? = null

    @JvmField
    var huaweiMap: HuaweiMap? = null

    private var mapCallback: (() -> Unit)? = null

    fun setMapCallback(callback: () -> Unit) {
        mapCallback = callback
        if (googleMap != null || huaweiMap != null) callback()
    }
}
