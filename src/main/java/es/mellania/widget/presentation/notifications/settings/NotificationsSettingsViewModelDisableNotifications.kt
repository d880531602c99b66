package es.mellania.widget.presentation.notifications.settings

import app.mobile.widget.common.fold
import app.notifications.settings.NotificationItem
import app.mobile.widget.ui.notifications.settings.NotificationsSettingsViewModel
import es.mellania.widget.domain.notifications.NotificationData
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest

internal suspend fun NotificationsSettingsViewModel.disableNotifications(request: NotificationUnsubscribeRequest) {
    // commercialPush.disable runs only when removeCommercialPush is exactly true, so null leaves
    // it untouched.
    unsubscribeNotifications.execute(request).fold(
        {
            state.m(NotificationItem.Loading)
        },
        { data: NotificationData ->
            if (request.removeCommercialPush == true) commercialPush.disable(1002)
            // Runs before phoneList and generalList are read into the state below.
            updateSettings(data)
            state.m(NotificationItem.ToggledContactGroup(data.success, phoneList, generalList))
        }
    )
}
