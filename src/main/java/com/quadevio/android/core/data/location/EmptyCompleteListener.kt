package com.quadevio.android.core.data.location

import android.location.Location
import y.g.a.d.q.d
import y.g.a.d.q.h

/**
 * A stateless singleton, so every task can share one instance.
 */
object EmptyCompleteListener : d<Location> {
    override fun a(it: h<Location>) {
        // Nothing to do on completion
    }
}
