/*
 * Logs an uncaught coroutine failure and its cause's message under a fixed tag, and does not
 * rethrow it.
 */
package es.mellania.widget.presentation.shipmentlocator

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CrashHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // When the exception has no cause, the second line prints "null".
        Log.e(
            "NotMailboxViewModel",
            "CoroutineExceptionHandler handled crash $exception \n ${exception.cause?.message}"
        )
    }
}
