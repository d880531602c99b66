/*
 * A serializable coordinate pair in degrees that converts to the Google or Huawei map SDK's own
 * LatLng type.
 */
package com.quadevio.android.core.data.map.model

import java.io.Serializable

data class LatLng(val latitude: Double, val longitude: Double) : Serializable {

    fun toGmsLatLng() = com.google.android.gms.maps.model.LatLng(latitude, longitude)

    fun toHmsLatLng() = com.huawei.hms.maps.model.LatLng(latitude, longitude)
}
