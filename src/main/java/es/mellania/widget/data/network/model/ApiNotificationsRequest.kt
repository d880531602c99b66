/*
 * Bodies for fetching a phone's notifications and marking one notification as read.
 */
package es.mellania.widget.data.network.model

class ApiNotificationsRequest {

    data class ApiGetNotifications(val phone: String)

    data class ApiReadNotifications(val notificationId: String)
}
