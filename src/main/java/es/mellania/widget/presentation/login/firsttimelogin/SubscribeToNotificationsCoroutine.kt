/*
 * Subscribes the view model's user to notifications by phone prefix and number, then posts the
 * outcome on the view model's state.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import app.common.result.fold
import app.login.navargs.firsttime.Outcome
import es.mellania.widget.domain.notifications.NotificationSubscribeRequest

class SubscribeToNotificationsCoroutine(private val model: FirstTimeLoginViewModel, private val phonePrefix: String, private val phoneNumber: String) {

    suspend operator fun invoke() {
        model.subscribeNotifications
            .execute(NotificationSubscribeRequest(model.userId, phone = phoneNumber, prefix = phonePrefix))
            .fold({
                // Each outcome is posted and then state goes straight back to null.
                model.state.value = Outcome.Done
                model.state.value = null
            }, { data ->
                if (data.success) {
                    // Null flags count as false, so hasCommercialPush null and hasActivePush true
                    // give FlagPair(false, true).
                    model.state.value =
                        Outcome.FlagPair(
                            first = data.hasCommercialPush ?: false,
                            second = data.hasActivePush ?: false
                        )
                    model.state.value = null
                } else {
                    // A reply with success false ends like a failed call.
                    model.state.value = Outcome.Done
                    model.state.value = null
                }
            })
    }
}
