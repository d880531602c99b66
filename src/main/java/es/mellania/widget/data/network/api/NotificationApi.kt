/*
 * Retrofit endpoints for a phone's notifications: list them by phone number, mark one as read, or
 * delete one by its id. Each returns a Call for the caller to run.
 */
package es.mellania.widget.data.network.api

import app.api.response.ApiResponse2
import es.mellania.widget.data.network.model.ApiNotificationsResponse
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The notification mailbox of a phone.
 */
interface NotificationApi {

    @GET("v1/notifications")
    fun getNotifications(@Query("phone") phone: String): Call<List<ApiNotificationsResponse.ApiNotification>>

    /**
     * A PATCH with no request body; the notification id goes into the path.
     */
    @PATCH("v1/notifications/{notificationId}/read")
    fun readNotification(@Path("notificationId") notificationId: String): Call<ApiResponse2>

    @DELETE("v1/notifications/{notificationId}")
    fun deleteNotification(@Path("notificationId") notificationId: String): Call<ApiResponse2>
}
