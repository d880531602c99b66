/*
 * Asks the backend to resend the phone code for a password reset and routes the outcome to the
 * view model's step handlers, with failures going to the error handler and successes to the
 * success handler.
 */
package es.mellania.widget.presentation.profile

import androidx.lifecycle.viewModelScope
import app.common.result.EmailPhoneCodeCredentials
import app.common.result.fold
import kotlinx.coroutines.async

suspend fun ResetPassViewModel.requestResendPhoneCode(phoneNumber : String) {

    // Fetch the app public key, then send the phone code request signed with it
    val response = viewModelScope.async {
        // Inside run, id and publicKey resolve on the fetched result first and fall back to the
        // view model, which is where this extension is declared.
        fetchPublicKey().run {
            sendPhoneCodePasswordUseCase.execute(
                EmailPhoneCodeCredentials(
                    username = phoneNumber, userId = id,
                    publicKey = publicKey
                )
            )
        }
    }.await()

    response.fold(
        {
            handleResetPassStepError(it)
        },{
            handleResetPassStepSuccess(it)
        }
    )

}
