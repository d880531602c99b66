package util.analytics.tracking.events

import android.content.Context
import app.analytics.EventDispatcher
import app.analytics.TrackedEvent
import org.koin.java.KoinJavaComponent

/** Sends the event token to every analytics handler of the dispatcher. */
fun trackEvent(token: String, context: Context) =
    EventDispatcher.trackEvent(KoinJavaComponent.get(EventDispatcher::class.java), TrackedEvent(token), null, 2)
