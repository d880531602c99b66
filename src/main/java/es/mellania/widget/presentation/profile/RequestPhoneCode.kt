/*
 * Requests a password-reset code by phone, mirroring requestEmailCode. The caller supplies the
 * number rather than it coming from resetData. A public key is fetched, its id and value are
 * bundled with the number, and the phone use case sends them. The outcome reaches the same step
 * handlers as the email flow.
 */
package es.mellania.widget.presentation.profile

import androidx.lifecycle.viewModelScope
import app.common.result.EmailPhoneCodeCredentials
import app.common.result.fold
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.domain.RegisterLoginSuccess
import kotlinx.coroutines.async

internal suspend fun ResetPassViewModel.requestPhoneCode(phoneNumber: String) {
    val result =
        viewModelScope.async {
            // A fresh key is fetched on every request, so each credentials object carries the
            // current key id.
            val publicKey: PublicKeyApp = fetchPublicKey()
            // The phone number fills the same slot the email flow uses for the address.
            val emailPhoneCodeCredentials: EmailPhoneCodeCredentials =
                EmailPhoneCodeCredentials(phoneNumber, publicKey.id, publicKey.publicKey)

            val value = sendPhoneCodePasswordUseCase.execute(emailPhoneCodeCredentials)
            value
        }.await()
    // Failures and successes go to the handlers shared with the email flow, so both channels
    // advance the reset steps identically.
    result.fold(
        { error: Exception ->
            handleResetPassStepError(error)
        },
        { responseData: RegisterLoginSuccess ->
            handleResetPassStepSuccess(responseData)
        },
    )
}
