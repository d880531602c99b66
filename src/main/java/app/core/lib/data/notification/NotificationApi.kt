/*
 * Declares the notification endpoints: a status read and subscribe and unsubscribe posts, all
 * three answering with NotificationServiceResponse. Each takes the Authorization header value
 * first, and the raw Response leaves status checks to the caller.
 */
package app.core.lib.data.notification

import es.mellania.widget.domain.notifications.NotificationServiceResponse
import es.mellania.widget.domain.notifications.NotificationSubscribeRequest
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface NotificationApi {
    @GET("v1/notifications/status")
    suspend fun getNotifications(@Header("Authorization") token: String): Response<NotificationServiceResponse>

    @POST("v1/notifications/subscribe")
    suspend fun subscribe(
        @Header("Authorization") token: String,
        @Body request: NotificationSubscribeRequest
    ): Response<NotificationServiceResponse>

    /**
     * Unsubscribing takes its own request type rather than the subscribe one.
     */
    @POST("v1/notifications/unsubscribe")
    suspend fun unsubscribe(
        @Header("Authorization") token: String,
        @Body request: NotificationUnsubscribeRequest
    ): Response<NotificationServiceResponse>
}
