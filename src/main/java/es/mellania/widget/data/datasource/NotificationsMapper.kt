/*
 * Function object that converts a list of API notifications into domain Notification objects by
 * handing the whole list to toNotifications.
 */
package es.mellania.widget.data.datasource

import app.notifications.data.Notification
import es.mellania.widget.data.network.mapper.notifications.Api2DomainMapperKt.toNotifications
import es.mellania.widget.data.network.model.ApiNotificationsResponse

object NotificationsMapper : (List<ApiNotificationsResponse.ApiNotification>?) -> List<Notification>? {
    /**
     * A null list returns null; an empty list still goes to the converter.
     */
    override fun invoke(it : List<ApiNotificationsResponse.ApiNotification>?): List<Notification>? =
        it?.let { toNotifications(it) }
}
