/*
 * Requests a new email verification code by fetching a public key, building credentials from the
 * email and that key, and sending them through the use case.
 */
package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import app.common.result.fold
import app.common.result.EmailPhoneCodeCredentials

private suspend fun RegisterViewModel.requestResendEmailCode(email: String) {
    // Because the result is awaited at once, the caller suspends until the whole request finishes.
    val response = viewModelScope.async {
        val publicKey = fetchPublicKey()
        val credentials = EmailPhoneCodeCredentials(email, publicKey.id.orEmpty(), publicKey.publicKey)
        sendEmailCodeUseCase.execute(credentials)
    }
    response.await().fold(::handleError, ::handleRegisterResendSuccess)
}
