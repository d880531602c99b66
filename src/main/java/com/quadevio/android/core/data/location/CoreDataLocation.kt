/*
 * Base for location sources. Subclasses implement the last-location lookup and the start and stop
 * of updates, and push each update or error into locationState. Readers collect locationFlow,
 * which skips the initial null. The interval, fastestInterval and priority settings are there for
 * subclasses to read.
 */
package com.quadevio.android.core.data.location

import android.location.Location
import arrow.core.Either
import com.quadevio.android.core.data.location.error.LocationError
import com.quadevio.android.core.data.permissions.CorePermissions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Device location: the last known one on request, and updates published on [locationFlow].
 */
abstract class CoreDataLocation(val permissions: CorePermissions) {

    enum class Priority {
        PRIORITY_HIGH_ACCURACY,
        PRIORITY_BALANCED_POWER_ACCURACY,
    }

    protected val locationState = MutableStateFlow<Either<LocationError, Location>?>(null)
    /**
     * Being backed by a StateFlow, a new collector gets the latest value at once, and a value
     * equal to the previous one is not re-emitted.
     */
    val locationFlow: Flow<Either<LocationError, Location>> = locationState.filterNotNull()

    var interval: Long = 0L
    var fastestInterval: Long = 0L
    var priority: Priority = Priority.PRIORITY_HIGH_ACCURACY

    abstract suspend fun getLastLocation(): Either<LocationError, Location>

    abstract fun startLocationUpdates()

    abstract fun stopLocationUpdates()
}
