/*
 * Fetches the notification status, applies it through updateSettings, and posts a ContactGroup
 * with the refreshed phone and general lists.
 */
package es.mellania.widget.presentation.notifications.settings

import app.common.result.fold
import app.notifications.settings.NotificationItem
import es.mellania.widget.domain.notifications.NotificationData

internal suspend fun NotificationsSettingsViewModel.requestNotificationsStatus() {
    getNotificationStatus.execute().fold(
        {
            state.postValue(NotificationItem.Loading)
        },
        { data: NotificationData ->
            if (data.hasActivePush == false) state.value = NotificationItem.PhoneNumber(phonePrefix, phoneNumber)
            updateSettings(data)
            state.postValue(NotificationItem.ContactGroup(phoneList, generalList))
        }
    )
}
