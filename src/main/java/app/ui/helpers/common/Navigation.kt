package app.ui.helpers.common

import android.os.Bundle
import androidx.navigation.NavController
import app.analytics.EventDispatcher
import app.analytics.TrackedEvent

/** Navigates by action or destination id with these arguments. */
fun NavController.navigateWithBundle(id: Int, args: Bundle?) = navigate(id, args)

/** Sends the click event to every analytics handler. */
fun trackClick(eventId: String, dispatcher: EventDispatcher) =
    EventDispatcher.trackEvent(dispatcher, TrackedEvent(eventId), null, 2)
