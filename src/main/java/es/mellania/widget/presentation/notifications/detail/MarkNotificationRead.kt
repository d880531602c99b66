/*
 * Sends the notification's id, as a string, to the remove use case and updates the in-memory
 * notification from the Either it returns.
 */
package es.mellania.widget.presentation.notifications.detail

import app.usecase.notifications.NotificationsRemoveUseCase
import arrow.core.Either as Result2

suspend fun markNotificationRead(
    viewModel: NotificationDetailsViewModel
) {
    val notificationId = viewModel.notification.id.toString()
    when (val result = viewModel.removeUseCase.execute(
        NotificationsRemoveUseCase.NotificationsRemoveParams(
            notificationId
        )
    )) {
        is Result2.Right -> {
            @Suppress("UNUSED_VARIABLE") val ignored = result.b
            // Only a Right result sets read; a Left leaves it as it was.
            viewModel.notification.read = true
        }

        is Result2.Left -> {
            @Suppress("UNUSED_VARIABLE") val ignored = result.a
        }
    }
}
