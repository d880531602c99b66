package es.mellania.widget.presentation.notifications.settings

import app.mobile.widget.ui.notifications.settings.NotificationsSettingsViewModel

internal suspend fun NotificationsSettingsViewModel.saveModalSettingsValue() {
    // Same key and value that getModalSettings stores on first read.
    putInPersistence.execute("notification" to "true")
}
