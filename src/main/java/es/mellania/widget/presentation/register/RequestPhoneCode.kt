package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.common.result.EmailPhoneCodeCredentials
import app.common.core.util.handleResult
import kotlinx.coroutines.async

private suspend fun RegisterViewModel.requestPhoneCode(phoneNumber: String) {
    val otpResponseDeferred = this.viewModelScope.async {
        // The key id and public key come from the same fetch and travel with the phone number.
        val keyData = fetchPublicKey()
        val credentials =
            EmailPhoneCodeCredentials(phoneNumber, keyData.id, keyData.publicKey)
        sendPhoneCodeUseCase.send(credentials)
    }

    // Failures are tracked under the "registro" category.
    otpResponseDeferred.await().handleResult(
        error = {
            handleError(it)
            trackEvent("solicitar otp", "registro")
        },
        success = this::handleRegisterStepSuccess
    )
}
