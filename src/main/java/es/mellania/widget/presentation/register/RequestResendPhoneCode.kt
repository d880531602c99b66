package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import mobile.app.core.common.handle
import app.common.result.EmailPhoneCodeCredentials

private suspend fun RegisterViewModel.requestResendPhoneCode(phoneNumber: String) {
    val response = viewModelScope.async {
        val publicKey = fetchPublicKey()
        val credentials = EmailPhoneCodeCredentials(phoneNumber, publicKey.id, publicKey.publicKey)
        sendPhoneCodeUseCase.execute(credentials)
    }

    // Unlike the email resend, a failure here also logs an analytics event. Success goes through
    // the same resend handler.
    response.await().handle(
        onFailure = { handleResendError(it); logEvent("solicitar otp", "registro") },
        onSuccess = ::handleRegisterResendSuccess,
    )
}
