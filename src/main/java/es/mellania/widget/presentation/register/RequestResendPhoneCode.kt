/*
 * Requests a new phone verification code: fetches a public key, pairs it with the phone number,
 * and sends the credentials through the use case.
 */
package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import app.common.result.fold
import app.common.result.EmailPhoneCodeCredentials

internal suspend fun RegisterViewModel.requestResendPhoneCode(phoneNumber: String) {
    val response = viewModelScope.async {
        val publicKey = fetchPublicKey()
        val credentials = EmailPhoneCodeCredentials(phoneNumber, publicKey.id.orEmpty(), publicKey.publicKey)
        sendPhoneCodeUseCase.execute(credentials)
    }

    // On failure the error is handled and a tracking event is then recorded with these two labels;
    // a success only reports the resend.
    response.await().fold(
        { handleError(it); track("solicitar otp", "registro") },
        ::handleRegisterResendSuccess,
    )
}
