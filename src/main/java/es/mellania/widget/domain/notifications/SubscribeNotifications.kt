/*
 * Sends a subscribe request through the repository and converts the reply to NotificationData,
 * mapping it the same way as the status check.
 */
package es.mellania.widget.domain.notifications

import app.notifications.data.NotificationRepository
import app.common.result.Result2

class SubscribeNotifications(val repository: NotificationRepository)
{
    suspend fun execute(request: NotificationSubscribeRequest): Result2<Exception, NotificationData> {
        return when (val result = repository.subscribe(request)) {
            is Result2.Success -> {
                val r = result.value
                // Because of the elvis default, NotificationData never receives null for success.
                Result2.Success(NotificationData(r.success ?: false, r.hasCommercialPush, r.hasActivePush))
            }
            is Result2.Failure -> result
        }
    }
}
