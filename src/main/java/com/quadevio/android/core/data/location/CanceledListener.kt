/*
 * A Play services cancel listener that ends a suspended location request with a Cancelled error.
 * It shares its continuation with the success and failure listeners, and a continuation can be
 * resumed only once.
 */
package com.quadevio.android.core.data.location

import android.location.Location
import com.quadevio.android.core.data.location.error.LocationError
import arrow.core.Either as Result2
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnCanceledListener
import kotlin.coroutines.resume

class CanceledListener(private val continuation: CancellableContinuation<Result2<LocationError, Location>>) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resume(Result2.Left(LocationError.Cancelled))
    }
}
