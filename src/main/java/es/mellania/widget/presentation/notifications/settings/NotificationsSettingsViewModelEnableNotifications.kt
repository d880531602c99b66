/*
 * Mirrors disableNotifications: subscribes, applies the returned settings, then posts
 * ToggledContactGroup with the refreshed lists. The branch of fold without data posts Loading.
 */
package es.mellania.widget.presentation.notifications.settings

import app.common.result.fold
import app.notifications.settings.NotificationItem
import es.mellania.widget.domain.notifications.NotificationData
import es.mellania.widget.domain.notifications.NotificationSubscribeRequest

internal suspend fun NotificationsSettingsViewModel.enableNotifications(request: NotificationSubscribeRequest) {
    subscribeNotifications.execute(request).fold(
        {
            state.postValue(NotificationItem.Loading)
        },
        { data: NotificationData ->
            if (request.activateCommercialPush == true) commercialPush.enableNotifications(1002)
            updateSettings(data)
            state.postValue(NotificationItem.ToggledContactGroup(data.success, phoneList, generalList))
        }
    )
}
