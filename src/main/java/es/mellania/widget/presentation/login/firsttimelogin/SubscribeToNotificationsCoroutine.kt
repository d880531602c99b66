package es.mellania.widget.presentation.login.firsttimelogin

import app.common.fold
import app.login.navargs.firsttime.Outcome
import es.mellania.widget.domain.notifications.NotificationSubscribeRequest

class SubscribeToNotificationsCoroutine(private val model: FirstTimeLoginViewModel, private val phonePrefix: String, private val phoneNumber: String) {

    suspend operator fun invoke() {
        // A failed call and a reply with success false both end as Done.
        model.subscribeNotifications
            .execute(NotificationSubscribeRequest(model.userId, phone = phoneNumber, phonePrefix = phonePrefix))
            .fold({
                model.notificationState.value = Outcome.Done
                // Reset right away, so later readers see null, not a stale outcome.
                model.notificationState.value = null
            }, { data ->
                if (data.success) {
                    // Missing flags count as false, so a partial reply still gives a full pair.
                    model.notificationState.value =
                        Outcome.FlagPair(
                            first = data.hasCommercialPush ?: false,
                            second = data.hasActivePush ?: false
                        )
                    model.notificationState.value = null
                } else {
                    model.notificationState.value = Outcome.Done
                    model.notificationState.value = null
                }
            })
    }
}
