package com.quadevio.android.core.data.location

import android.location.Location
import android.os.Looper
import com.quadevio.android.core.data.location.error.LocationError
import com.quadevio.android.core.data.permissions.CorePermissions
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import functional.result.Result2
import kotlinx.coroutines.suspendCancellableCoroutine
import y.g.a.d.f.k.i.b0_2
import y.g.a.d.f.k.i.c0_2
import y.g.a.d.f.k.i.f0_2
import y.g.a.d.f.k.i.g0_2
import y.g.a.d.f.k.i.m_2
import y.g.a.d.f.k.i.q
import y.g.a.d.f.k.i.q0
import y.g.a.d.j.l.r
import y.g.a.d.k.a_2
import y.g.a.d.k.b
import y.g.a.d.k.f
import y.g.a.d.k.y_2
import y.g.a.d.q.e0_2
import y.g.a.d.q.i

class LocationGMS(
    permissions: CorePermissions,
    private val locationClient: a_2,
    private val looper: Looper
) : CoreDataLocation(permissions) {

    /**
     * Built once on first use, so interval and priority are read at that moment and later changes
     * are not applied.
     */
    private val locationRequest: LocationRequest by lazy {
        LocationRequest().apply {
            val updateInterval = this@LocationGMS.interval
            LocationRequest.t1(updateInterval)
            b = updateInterval
            // The fastest interval follows the interval until it has been set explicitly
            if (!d) {
                // An interval of 60000 gives 10000 here, and toLong drops any fraction.
                c = (updateInterval / 6.0).toLong()
            }
            val fastestInterval = c
            LocationRequest.t1(fastestInterval)
            d = true
            c = fastestInterval
            val quality = when (this@LocationGMS.priority) {
                CoreDataLocationPriority.HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
                CoreDataLocationPriority.BALANCED_POWER_ACCURACY -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            }
            // Both mapped priorities must pass this check. A failure throws from the lazy
            // initializer on first access.
            if (quality != 100 && quality != 102 && quality != 104 && quality != 105) {
                throw IllegalArgumentException("invalid quality: $quality")
            }
            a = quality
        }
    }

    private val locationCallback: b = object : b() {
        // Only unavailability is published. Becoming available again changes nothing until a
        // result arrives.
        override fun a(availability: LocationAvailability?) {
            // A status below 1000 means a location is available
            if (availability == null || availability.d >= 1000) {
                locationState.value = Result2.Failure(LocationError.NoLocation)
            }
        }

        override fun b(result: LocationResult) {
            // An empty result publishes NoLocation instead of being ignored.
            when (val location = result.t1()) {
                null -> locationState.value = Result2.Failure(LocationError.NoLocation)
                else -> locationState.value = Result2.Success(location)
            }
        }
    }

    /**
     * Suspends until the task reports failure, success or cancellation, and each outcome becomes a
     * Result2.
     */
    override suspend fun getLastLocation(): Result2<LocationError, Location> = suspendCancellableCoroutine { continuation ->
        val builder = q.a<Any, Location>()
        builder.a = y_2(locationClient)
        val task = locationClient.c(0, builder.a()) as e0_2<Location>
        val executor = y.g.a.d.q.j.a
        task.c(executor, EmptyCompleteListener)
        task.e(executor, FailureListener(continuation))
        task.g(executor, SuccessListener<Location>(continuation))
        task.a(executor, CanceledListener(continuation))
    }

    override fun startLocationUpdates() {
        val request = locationRequest
        val callback: b = locationCallback
        var currentLooper: Looper? = looper
        val updatesRequest = r(request, r.l, null, false, false, false, null, false, false, null, Long.MAX_VALUE)
        // This fallback needs a prepared Looper on the calling thread, or the check below throws.
        if (currentLooper == null) {
            y.g.a.d.c.a_2.q(
                Looper.myLooper() != null,
                "Can't create handler inside thread that has not called Looper.prepare()"
            )
            currentLooper = Looper.myLooper()
        }
        val listenerType = b::class.java.simpleName
        y.g.a.d.c.a_2.o(callback, "Listener must not be null")
        y.g.a.d.c.a_2.o(currentLooper, "Looper must not be null")
        y.g.a.d.c.a_2.o(listenerType, "Listener type must not be null")
        val holder = y.g.a.d.f.k.i.j(currentLooper, callback, listenerType)
        val unregister = f(locationClient, holder)
        val register = y.g.a.d.k.d(locationClient, unregister, callback, null, updatesRequest, holder)
        val registration = m_2<Any, b>(null)
        registration.a = register
        registration.b = unregister
        registration.d = holder
        y.g.a.d.c.a_2.e(true, "Must set register function")
        y.g.a.d.c.a_2.e(registration.b != null, "Must set unregister function")
        y.g.a.d.c.a_2.e(registration.d != null, "Must set holder")
        val key = registration.d.c
        y.g.a.d.c.a_2.o(key, "Key must not be null")
        val registeredHolder = registration.d
        val registerCall = g0_2(registration, registeredHolder, null, true)
        val unregisterCall: y.g.a.d.f.k.i.r = f0_2(registration, key)
        val noop = y.g.a.d.f.k.i.e0_2.a
        y.g.a.d.c.a_2.o(registeredHolder.c, "Listener has already been released.")
        y.g.a.d.c.a_2.o(unregisterCall.a, "Listener has already been released.")
        val manager = locationClient.j
        val completion = i<Void>()
        val registrationMessage = q0(c0_2(registerCall, unregisterCall, noop), completion)
        val handler = manager.j
        // Hands the listener registration to the API manager's handler
        handler.sendMessage(handler.obtainMessage(8, b0_2(registrationMessage, manager.f_3.get(), locationClient)))
    }

    override fun stopLocationUpdates() {
        // Removal depends on the same locationCallback instance that startLocationUpdates
        // registered.
        locationClient.d(locationCallback)
    }
}
