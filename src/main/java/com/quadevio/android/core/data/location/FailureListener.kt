package com.quadevio.android.core.data.location

import android.location.Location
import com.quadevio.android.core.data.location.error.LocationError
import functional.result.Result2
import kotlinx.coroutines.CancellableContinuation
import y.g.a.d.q.e
import kotlin.coroutines.resume

class FailureListener(private val continuation: CancellableContinuation<Result2<LocationError, Location>>) : e {
    /**
     * Only the exception message is kept, and it may be null. The exception itself is dropped.
     */
    override fun onFailure(exception: Exception) {
        continuation.resume(Result2.Failure(LocationError.Failure(exception.message)))
    }
}
