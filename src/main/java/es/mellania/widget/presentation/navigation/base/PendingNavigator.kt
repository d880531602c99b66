/*
 * Holds queued actions until the lifecycle state flow emits the state at ordinal 1, then runs
 * them. A main-thread scope collects the flow for as long as the scope lives. On each such
 * emission, every queued action runs in the order it was added. An action that throws an Exception
 * is logged and skipped, and the whole queue is then cleared.
 */
package es.mellania.widget.presentation.navigation.base

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PendingNavigator(
    val navigatorLifecycle: NavigatorLifecycle
) {

    /**
     * Registered under the CoroutineExceptionHandler key, so the scope uses it, and uncaught
     * failures in launched coroutines are logged rather than rethrown.
     */
    val exceptionHandler: CoroutineExceptionHandler = CrashHandler(CoroutineExceptionHandler)

    /**
     * The SupervisorJob keeps one failed child from cancelling the collector or any other
     * coroutine in this scope.
     */
    val scope = CoroutineScope(
        Dispatchers.Main +
                SupervisorJob() +
                exceptionHandler
    )

    /**
     * Events waiting to be executed once the navigator is back in the foreground.
     */
    val pendingEvents = mutableListOf<() -> Unit>()

    init {
        Log.d("POSTAL_APP", "NAVIGATION :: create PendingNavigator")
        scope.launch {
            navigatorLifecycle.state.collect {
                // The second lifecycle state is the foreground one
                if (it.ordinal == 1) {
                    Log.d("POSTAL_APP", "NAVIGATION :: foreground listener :: pending events size = ${pendingEvents.size}")
                    // An event must not add to pendingEvents while this loop runs, because the
                    // list's iterator would throw.
                    pendingEvents.forEach { event ->
                        Log.d("POSTAL_APP", "NAVIGATION :: foreground listener :: execute event")
                        try {
                            event()
                        } catch (e: Exception) {
                            Log.e("POSTAL_APP", "NAVIGATION :: foreground listener :: event failed $e")
                        }
                    }
                    // The queue is cleared only after the whole batch has run, so an event queued
                    // later waits for the next foreground emission.
                    pendingEvents.clear()
                }
            }
        }
    }

    class CrashHandler(key: CoroutineContext.Key<*>):
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(PendingNavigator::class.java.simpleName, "CoroutineExceptionHandler handled crash $exception \n ${exception.cause?.message}")
        }

    }

}
