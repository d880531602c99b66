/*
 * Requests a phone code: in viewModelScope it fetches the public key, sends credentials built from
 * it and the phone number, then routes failure to handleError plus tracking and success to
 * handleRegisterStepSuccess.
 */
package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.common.result.EmailPhoneCodeCredentials
import app.common.result.fold
import kotlinx.coroutines.async

internal suspend fun RegisterViewModel.requestPhoneCode(phoneNumber: String) {
    val otpResponseDeferred = this.viewModelScope.async {
        val keyData = fetchPublicKey()
        // A null key id becomes an empty string.
        val credentials =
            EmailPhoneCodeCredentials(phoneNumber, keyData.id.orEmpty(), keyData.publicKey)
        sendPhoneCodeUseCase.execute(credentials)
    }

    otpResponseDeferred.await().fold(
        {
            handleError(it)
            track("solicitar otp", "registro")
        },
        this::handleRegisterStepSuccess
    )
}
