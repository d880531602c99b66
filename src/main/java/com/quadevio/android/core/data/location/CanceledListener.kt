package com.quadevio.android.core.data.location

import android.location.Location
import com.quadevio.android.core.data.location.error.LocationError
import functional.result.Result2
import kotlinx.coroutines.CancellableContinuation
import y.g.a.d.q.c
import kotlin.coroutines.resume

class CanceledListener(private val continuation: CancellableContinuation<Result2<LocationError, Location>>) : c {
    override fun a() {
        // Cancellation resumes the coroutine normally with a Cancelled failure rather than
        // cancelling it.
        continuation.resume(Result2.Failure(LocationError.Cancelled))
    }
}
