package es.mellania.widget.presentation

import android.util.Log

/**
 * Updates the user data with the user id, device id and push token.
 *
 * If there is no profile, the missing profile is handled. Otherwise the
 * commercial push setting is applied and the user data is prepared for decryption.
 */
internal suspend fun BaseActivity.initAppSession(
    userId: String,
    deviceId: String,
    pushToken: String
) {
    sessionRepository.updateUserData(userId, deviceId, pushToken)
    // With no profile, only the missing-profile handler runs; the push setting and the private key
    // request are skipped.
    if (sessionRepository.getMasterConfig()?.sessionData?.profile == null) {
        sessionHandler.handleMissingProfile()
        return
    }
    sessionRepository.getMasterConfig()?.apply {
        // Enables or disables the commercial push depending on the user's choice
        sessionData?.apply {
            // A null choice counts as no, so the push is disabled.
            if (hasCommercialPush == true) {
                pushNotificationManager.enableNotifications(1002)
            } else {
                pushNotificationManager.disableNotifications(1002)
            }
        }
    }
    sessionRepository.getLoginSuccess()?.apply {
        val viewModel = decryptUserViewModel
        viewModel.userMaster = this
        sessionData?.apply {
            // Only "PF" users who are not first-time and have a verified phone get their id saved.
            if (personType == "PF" && !firstTimeUser && hasVerifiedPhoneNumber) {
                viewModel.saveUserId(this.userId)
            }
            // The private key is requested whenever session data exists, whether or not the id was
            // saved.
            viewModel.requestPrivateKey(profile.keyId)
        } ?: Log.e("CORREOS_APP", "Los datos de sesi\u00f3n son nulos y no se pueden desencriptar")
    }
}
