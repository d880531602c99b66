/*
 * Writes the "notification" flag as "true", the same pair that getModalSettings stores.
 */
package es.mellania.widget.presentation.notifications.settings


internal suspend fun NotificationsSettingsViewModel.saveModalSettingsValue() {
    putInPersistence.execute("notification" to "true")
}
