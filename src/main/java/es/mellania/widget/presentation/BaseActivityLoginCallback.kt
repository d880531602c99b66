package es.mellania.widget.presentation

import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.PublicKeyApp

/**
 * Signing in hands the decrypted session here: the host keeps it, with the profile's public key,
 * and its auth state follows.
 */
class BaseActivityLoginCallback(private val activity: BaseActivity) {
    fun onLoginSuccess(loginSuccess: LoginSuccess) {
        activity.sessionRepository.saveLoginSuccess(loginSuccess)
        activity.sessionRepository.savePublicKeyApp(
            PublicKeyApp(loginSuccess.sessionData.profile.keyId, loginSuccess.sessionData.profile.publicKey)
        )
        activity.authViewModel.refresh()
    }
}
