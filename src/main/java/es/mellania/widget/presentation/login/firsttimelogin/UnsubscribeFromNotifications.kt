package es.mellania.widget.presentation.login.firsttimelogin

import app.core.shared.result.fold
import app.login.navargs.firsttime.FlagPair
import app.login.navargs.firsttime.Outcome
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest

/**
 * Sends the unsubscribe request and publishes the outcome once, resetting it to null right after.
 */
internal suspend fun FirstTimeLoginViewModel.unsubscribeFromNotifications() {
    val request =
        NotificationUnsubscribeRequest(
            commercial = settings.commercialEnabled
        )
    fold(
        unsubscribeNotifications.execute(request),
        onError = {
            _outcome.value = Outcome.Done
            _outcome.value = null
        },
        onSuccess = { response ->
            if (response.success) {
                // A missing push flag counts as false, so a successful response always publishes
                // both flags.
                _outcome.value = FlagPair(
                    hasCommercialPush = response.hasCommercialPush ?: false,
                    hasActivePush = response.hasActivePush ?: false
                )
                // Reset straight away so the outcome is published only once.
                _outcome.value = null
            } else {
                // A response without success is reported like a failed call: Done, then reset.
                _outcome.value = Outcome.Done
                _outcome.value = null
            }
        }
    )
}
