/*
 * Runs the subscribe use case with the request, then hands its result to fold with the
 * EnableNotifications error and success objects, which only log.
 */
package es.mellania.widget.presentation.login

import app.common.result.fold
import es.mellania.widget.domain.notifications.NotificationSubscribeRequest

internal suspend fun LoginViewModel.enableNotifications(request: NotificationSubscribeRequest) {
    subscribeNotifications
        .execute(request)
        .fold(
            LoginViewModelEnableNotificationsError,
            LoginViewModelEnableNotificationsSuccess
        )
}
