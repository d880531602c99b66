package es.mellania.widget.presentation.notifications.settings

import app.mobile.widget.common.fold
import app.notifications.settings.NotificationItem
import app.mobile.widget.ui.notifications.settings.NotificationsSettingsViewModel
import es.mellania.widget.domain.notifications.NotificationData

internal suspend fun NotificationsSettingsViewModel.requestNotificationsStatus() {
    // The PhoneNumber item is sent only when hasActivePush is exactly false (null skips it), and
    // before ContactGroup.
    getNotificationStatus.execute().fold(
        {
            state.m(NotificationItem.Loading)
        },
        { data: NotificationData ->
            if (data.hasActivePush == false) state.l(NotificationItem.PhoneNumber(prefix, phone))
            updateSettings(data)
            state.m(NotificationItem.ContactGroup(phoneList, generalList))
        }
    )
}
