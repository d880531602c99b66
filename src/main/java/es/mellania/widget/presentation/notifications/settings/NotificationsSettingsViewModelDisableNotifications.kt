/*
 * Unsubscribes through unsubscribeNotifications, then applies the returned data with
 * updateSettings and posts a ToggledContactGroup built from the refreshed phone and general lists.
 * The branch of fold without data posts Loading.
 */
package es.mellania.widget.presentation.notifications.settings

import app.common.result.fold
import app.notifications.settings.NotificationItem
import es.mellania.widget.domain.notifications.NotificationData
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest

internal suspend fun NotificationsSettingsViewModel.disableNotifications(request: NotificationUnsubscribeRequest) {
    unsubscribeNotifications.execute(request).fold(
        {
            state.postValue(NotificationItem.Loading)
        },
        { data: NotificationData ->
            if (request.removeCommercialPush == true) commercialPush.disableNotifications(1002)
            updateSettings(data)
            state.postValue(NotificationItem.ToggledContactGroup(data.success, phoneList, generalList))
        }
    )
}
