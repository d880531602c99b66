package com.quadevio.android.core.data.location

import android.location.Location
import com.quadevio.android.core.data.location.error.LocationError
import functional.result.Result2
import kotlinx.coroutines.CancellableContinuation
import y.g.a.d.q.f
import kotlin.coroutines.resume

class SuccessListener<TResult>(private val continuation: CancellableContinuation<Result2<LocationError, Location>>) : f<TResult> {
    override fun onSuccess(location: TResult) {
        // A null result resumes with NoLocation, and a value that is not a Location throws at this
        // cast.
        when (val l = location as Location?) {
            null -> continuation.resume(Result2.Failure(LocationError.NoLocation))
            else -> continuation.resume(Result2.Success(l))
        }
    }
}
