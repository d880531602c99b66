/*
 * Counts unread notifications by first converting the API list to domain notifications, then
 * counting the entries whose isRead is false.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.notifications.Api2DomainMapperKt.toNotifications
import es.mellania.widget.data.network.model.ApiNotificationsResponse

object UnreadNotificationsCounter : (List<ApiNotificationsResponse.ApiNotification>?) -> Int? {
    override fun invoke(it: List<ApiNotificationsResponse.ApiNotification>?): Int? {
        val notifications = it?.let { toNotifications(it) }
        // A null list gives null, not zero; an empty list gives 0; three notifications with one
        // read give 2.
        return notifications?.count { !it.isRead }
    }
}
