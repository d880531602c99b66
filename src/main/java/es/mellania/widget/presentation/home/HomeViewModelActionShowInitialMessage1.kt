/*
 * Saves a status entry for this device and the given message id through the configuration
 * repository, with a callback built from the same params.
 */
package es.mellania.widget.presentation.home

import app.belnero.usecase.BelneroSettings
import app.belnero.usecase.ConfigurationFlagCallback

internal fun HomeViewModel.actionShowInitialMessage(messageId: String) {
    // Without a device id nothing is written.
    val deviceId = this.deviceId ?: return
    val params = BelneroSettings.Settings2(deviceId, messageId, null)
    belneroSettings.configurationRepository.updateBelneRoStatus(params.key, params.value, ConfigurationFlagCallback(params))
}
