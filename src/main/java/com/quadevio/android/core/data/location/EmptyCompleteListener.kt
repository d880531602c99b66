/*
 * A stateless singleton completion listener that ignores the result, because the other listeners
 * report the outcome.
 */
package com.quadevio.android.core.data.location

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object EmptyCompleteListener : OnCompleteListener<Location> {
    override fun onComplete(it: Task<Location>) {
        // Nothing to do on completion
    }
}
