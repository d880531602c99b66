/*
 * Turns the flow's notification choice into an unsubscribe request, runs it, and writes the result
 * into the view model's state. Only a successful response yields FlagPair; the response-less
 * branch and an unsuccessful response both yield Done.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import app.common.result.fold
import app.login.navargs.firsttime.Outcome.FlagPair
import app.login.navargs.firsttime.Outcome
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest

/**
 * Sends the unsubscribe request and publishes the outcome once, resetting it to null right after.
 */
internal suspend fun FirstTimeLoginViewModel.unsubscribeFromNotifications() {
    // gnomoNotifications true sends removeCommercialPush false; false asks to remove commercial
    // push.
    val request =
        NotificationUnsubscribeRequest(
            removeCommercialPush = !flow.gnomoNotifications
        )
    unsubscribeNotifications.execute(request).fold(
        {
            state.value = Outcome.Done
            state.value = null
        },
        { response ->
            if (response.success) {
                // Missing flags in the response count as false.
                state.value = FlagPair(
                    response.hasCommercialPush ?: false,
                    response.hasActivePush ?: false
                )
                state.value = null
            } else {
                state.value = Outcome.Done
                state.value = null
            }
        }
    )
}
