/*
 * Converts Google and Huawei map positions to the shared LatLng, copying both coordinates
 * unchanged; Java code calls them as static methods of MapExtensions.
 */
@file:JvmName("MapExtensions")

package map.extensions

import com.quadevio.android.core.data.map.model.LatLng

fun fromGoogleLatLng(position: com.google.android.gms.maps.model.LatLng) = LatLng(position.latitude, position.longitude)

fun fromHuaweiLatLng(position: com.huawei.hms.maps.model.LatLng) = LatLng(position.latitude, position.longitude)
