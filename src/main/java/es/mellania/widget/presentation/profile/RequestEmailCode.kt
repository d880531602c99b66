/*
 * Requests a password-reset code by email. It fetches a public key, pairs the stored email with
 * that key's id and value, and sends them through the email use case. The result then goes to the
 * shared reset-step error or success handler.
 */
package es.mellania.widget.presentation.profile

import androidx.lifecycle.viewModelScope
import app.common.result.EmailPhoneCodeCredentials
import app.common.result.fold
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.domain.RegisterLoginSuccess
import kotlinx.coroutines.async

internal suspend fun ResetPassViewModel.requestEmailCode() {
    val result =
        viewModelScope.async {
            val publicKey: PublicKeyApp = fetchPublicKey()
            // resetData.email must be set before this call; otherwise !! throws inside the async
            // block.
            val emailPhoneCodeCredentials: EmailPhoneCodeCredentials = EmailPhoneCodeCredentials(resetData.email!!, publicKey.id, publicKey.publicKey)
            val value = sendEmailCodePasswordUseCase.execute(emailPhoneCodeCredentials)
            value
        }.await()
    // The first lambda gets the failure exception and the second gets the RegisterLoginSuccess.
    result.fold(
        { error: Exception ->
            handleResetPassStepError(error)
        },
        { responseData: RegisterLoginSuccess ->
            handleResetPassStepSuccess(responseData)
        },
    )
}
