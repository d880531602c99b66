/*
 * A Play services failure listener that ends the suspended location request with a Failure error.
 * The error carries the exception's message, which may be null, and the exception itself is not
 * kept.
 */
package com.quadevio.android.core.data.location

import android.location.Location
import com.quadevio.android.core.data.location.error.LocationError
import arrow.core.Either as Result2
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume

class FailureListener(private val continuation: CancellableContinuation<Result2<LocationError, Location>>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resume(Result2.Left(LocationError.Failure(exception.message)))
    }
}
