package es.mellania.widget.presentation.home

import app.belnero.usecase.BelneroSettings
import app.core.shared.domain.usecase.settings.SaveSettingsCallback

internal fun HomeViewModel.actionShowInitialMessage(messageId: String) {
    // Without a device id nothing is saved and the call returns silently.
    val deviceId = this.deviceId ?: return
    val params = BelneroSettings.Settings2(deviceId, messageId, null, null)
    belneroSettings.repository.saveSettings(params.deviceId, params.messageId, SaveSettingsCallback(params))
}
