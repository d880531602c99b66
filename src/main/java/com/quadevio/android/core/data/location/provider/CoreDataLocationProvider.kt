/*
 * Builds the Google services location source on first access of location, from the fused location
 * client for the context and the given looper. instance is a mutable companion slot that stays
 * null until something assigns it.
 */
package com.quadevio.android.core.data.location.provider

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.LocationServices
import com.quadevio.android.core.data.location.CoreDataLocation
import com.quadevio.android.core.data.location.LocationGMS
import com.quadevio.android.core.data.permissions.CorePermissions

class CoreDataLocationProvider(context: Context, permissions: CorePermissions, looper: Looper) {

    val location: Lazy<CoreDataLocation> = lazy {
        LocationGMS(permissions, LocationServices.getFusedLocationProviderClient(context), looper)
    }

    companion object {
        var instance: CoreDataLocationProvider? = null
    }
}
