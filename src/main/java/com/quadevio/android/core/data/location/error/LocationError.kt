/*
 * Failure kinds for location calls: none found, cancelled, or a failure with an optional message.
 */
package com.quadevio.android.core.data.location.error

sealed class LocationError {
    object NoLocation : LocationError()
    object Cancelled : LocationError()
    class Failure(val message: String?) : LocationError()
}
