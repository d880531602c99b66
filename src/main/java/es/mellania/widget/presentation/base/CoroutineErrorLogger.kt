/*
 * Coroutine exception handler that writes each uncaught exception, with its cause's message, to
 * Logcat as an error instead of rethrowing it.
 */
package es.mellania.widget.presentation.base

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorLogger(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // When the exception has no cause, the second line reads null.
        Log.e(BASE_VIEW_MODEL_TAG, "CoroutineExceptionHandler handled crash $exception \n ${exception.cause?.message}")
    }

    private companion object {
        const val BASE_VIEW_MODEL_TAG: String = "BaseViewModel"
    }
}
