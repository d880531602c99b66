/*
 * Fetches the current notification state from the repository and wraps a successful reply as
 * NotificationData, while a failure comes back untouched.
 */
package es.mellania.widget.domain.notifications

import app.notifications.data.NotificationRepository
import app.common.result.Result2

class GetNotificationStatus(val repository: NotificationRepository)
{
    suspend fun execute(): Result2<Exception, NotificationData> {
        return when (val result = repository.fetchNotifications()) {
            is Result2.Success -> {
                val r = result.value
                // A null success flag is read as false, and both push flags are copied as
                // received.
                Result2.Success(NotificationData(r.success ?: false, r.hasCommercialPush, r.hasActivePush))
            }
            is Result2.Failure -> result
        }
    }
}
