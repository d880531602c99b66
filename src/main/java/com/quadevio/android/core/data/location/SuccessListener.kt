/*
 * A Play services success listener that ends the suspended location request. The result is cast to
 * a nullable Location; null becomes a NoLocation error, and any other location is returned as
 * Right.
 */
package com.quadevio.android.core.data.location

import android.location.Location
import com.quadevio.android.core.data.location.error.LocationError
import arrow.core.Either as Result2
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.resume

class SuccessListener<TResult>(private val continuation: CancellableContinuation<Result2<LocationError, Location>>) : OnSuccessListener<TResult> {
    override fun onSuccess(location: TResult) {
        // The lastLocation task can succeed with null when no location is known, which is why the
        // null branch exists.
        when (val l = location as Location?) {
            null -> continuation.resume(Result2.Left(LocationError.NoLocation))
            else -> continuation.resume(Result2.Right(l))
        }
    }
}
