/*
 * Adapts the fused location client to CoreDataLocation. getLastLocation suspends until the
 * lastLocation task reports through the success, failure or cancel listener, and each listener
 * turns the outcome into an Either. startLocationUpdates and stopLocationUpdates register and
 * remove one shared callback. That callback writes each update, or each loss of location, into the
 * inherited locationState.
 */
package com.quadevio.android.core.data.location

import android.location.Location
import android.os.Looper
import com.quadevio.android.core.data.location.error.LocationError
import com.quadevio.android.core.data.permissions.CorePermissions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import arrow.core.Either as Result2
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationGMS(
    permissions: CorePermissions,
    private val locationClient: FusedLocationProviderClient,
    private val looper: Looper
) : CoreDataLocation(permissions) {

    /**
     * Built on first use, so interval and priority are read from the base class only at that
     * moment. Later changes to them do not reach a request that has already been built.
     */
    private val locationRequest: LocationRequest by lazy {
        LocationRequest.create().apply {
            // The fastest interval follows the interval until it has been set explicitly
            // An interval of 60000 gives 10000 here, and toLong drops any fraction.
            interval = this@LocationGMS.interval
            // Maps the base class's own Priority values onto the matching LocationRequest
            // constants.
            priority = when (this@LocationGMS.priority) {
                Priority.PRIORITY_HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
                Priority.PRIORITY_BALANCED_POWER_ACCURACY -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            }
        }
    }

    private val locationCallback: LocationCallback = object : LocationCallback() {
        // Only a missing or unavailable status is reported here. An available status leaves
        // locationState unchanged and waits for onLocationResult to supply the location.
        override fun onLocationAvailability(availability: LocationAvailability?) {
            // A status below 1000 means a location is available
            if (availability == null || !availability.isLocationAvailable) {
                locationState.value = Result2.Left(LocationError.NoLocation)
            }
        }

        override fun onLocationResult(result: LocationResult) {
            // A batch without a last location is reported as NoLocation rather than skipped.
            when (val location = result.lastLocation) {
                null -> locationState.value = Result2.Left(LocationError.NoLocation)
                else -> locationState.value = Result2.Right(location)
            }
        }
    }

    /**
     * Resumes once with one of four results, depending on which listener the task fires:
     * Right(location), NoLocation for a null cached location, Failure, or Cancelled.
     */
    override suspend fun getLastLocation(): Result2<LocationError, Location> = suspendCancellableCoroutine { continuation ->
        locationClient.lastLocation
            .addOnCompleteListener(EmptyCompleteListener)
            .addOnFailureListener(FailureListener(continuation))
            .addOnSuccessListener(SuccessListener<Location>(continuation))
            .addOnCanceledListener(CanceledListener(continuation))
    }

    /**
     * Updates are delivered on the given looper's thread and written to locationState by the
     * shared callback.
     */
    override fun startLocationUpdates() {
        // Hands the listener registration to the API manager's handler
        locationClient.requestLocationUpdates(locationRequest, locationCallback, looper)
    }

    override fun stopLocationUpdates() {
        // Removal matches by callback object, so it must be the same field that was passed to
        // requestLocationUpdates.
        locationClient.removeLocationUpdates(locationCallback)
    }
}
