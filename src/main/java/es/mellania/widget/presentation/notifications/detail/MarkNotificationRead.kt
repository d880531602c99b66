package es.mellania.widget.presentation.notifications.detail

import app.usecase.notifications.NotificationsRemoveUseCase
import common.result.Result2
import presentation.notifications.details.NotificationsDetailsViewModel

/**
 * Removes the notification by id; only a success marks the local copy read.
 */
suspend fun markNotificationRead(
    viewModel: NotificationsDetailsViewModel
) {
    val notificationId = viewModel.notification.id.toString()
    when (val result = viewModel.removeUseCase.execute(
        NotificationsRemoveUseCase.NotificationsRemoveParams(
            notificationId,
            null
        )
    )) {
        is Result2.Success -> {
            @Suppress("UNUSED_VARIABLE") val ignored = result.value
            viewModel.notification.read = true
        }

        is Result2.Failure -> {
            // A failure is dropped without reporting, leaving read unchanged.
            @Suppress("UNUSED_VARIABLE") val ignored = result.value
        }
    }
}
