/*
 * Passes an unsubscribe request to the repository and turns the reply into NotificationData with
 * the same mapping the status and subscribe use cases apply.
 */
package es.mellania.widget.domain.notifications

import app.notifications.data.NotificationRepository
import app.common.result.Result2

class UnsubscribeNotifications(val repository: NotificationRepository)
{
    suspend fun execute(request: NotificationUnsubscribeRequest): Result2<Exception, NotificationData> {
        return when (val result = repository.unsubscribe(request)) {
            is Result2.Success -> {
                val r = result.value
                Result2.Success(NotificationData(r.success ?: false, r.hasCommercialPush, r.hasActivePush))
            }
            is Result2.Failure -> result
        }
    }
}
