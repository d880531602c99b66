package es.mellania.widget.presentation

import android.os.Handler
import android.os.Looper

/** Tries the operation again a moment later (a second unless told), on the main thread. */
fun runWhenOnline(operation: () -> Unit, delayMs: Long?) {
    Handler(Looper.getMainLooper()).postDelayed(operation, delayMs ?: 1000L)
}
