/*
 * Runs the unsubscribe use case with the request, then hands its result to fold together with the
 * DisableNotifications error and success objects.
 */
package es.mellania.widget.presentation.login

import app.common.result.fold
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest

internal suspend fun LoginViewModel.disableNotifications(request: NotificationUnsubscribeRequest) {
    unsubscribeNotifications
        .execute(request)
        .fold(
            LoginViewModelDisableNotificationsError,
            LoginViewModelDisableNotificationsSuccess
        )
}
