/*
 * Declares the notification data calls to subscribe, unsubscribe and fetch notifications; each is
 * a suspend function returning Result2 typed with Exception and NotificationServiceResponse, so
 * callers must run them in a coroutine.
 */
package app.notifications.data

import es.mellania.widget.domain.notifications.NotificationServiceResponse
import es.mellania.widget.domain.notifications.NotificationSubscribeRequest
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest

import app.common.result.Result2

interface NotificationRepository {
    suspend fun subscribe(notificationSubscribeRequest: NotificationSubscribeRequest): Result2<Exception, NotificationServiceResponse>

    suspend fun unsubscribe(notificationUnsubscribeRequest: NotificationUnsubscribeRequest): Result2<Exception, NotificationServiceResponse>

    /**
     * Takes no request, unlike the two calls above, yet yields the same response type.
     */
    suspend fun fetchNotifications(): Result2<Exception, NotificationServiceResponse>
}
