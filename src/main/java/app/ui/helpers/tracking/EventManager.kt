/*
 * Sends an event named by the token through the EventDispatcher fetched from Koin on every call.
 */
package app.ui.helpers.tracking

import app.analytics.EventDispatcher
import app.analytics.TrackedEvent
import org.koin.java.KoinJavaComponent

fun eventManager(token: String, screenName: String) =
    EventDispatcher.trackEvent(KoinJavaComponent.get(EventDispatcher::class.java), TrackedEvent(token), null, 2)
