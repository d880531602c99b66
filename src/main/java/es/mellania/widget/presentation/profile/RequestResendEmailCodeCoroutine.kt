/*
 * Resends the email reset code. It fetches a public key, then sends the stored email with the
 * key's id and value. On success it sets resetPassEvents to a Reset event; on failure it calls
 * handleResetPassStepError.
 */
package es.mellania.widget.presentation.profile

import androidx.lifecycle.viewModelScope
import app.common.result.EmailPhoneCodeCredentials
import app.common.result.fold
import app.appointment.date.Event2 as Event
import app.profile.adapter.SelectorState
import kotlinx.coroutines.async

class RequestResendEmailCodeCoroutine(private val model: ResetPassViewModel) {

    suspend operator fun invoke() {
        val result = model.viewModelScope.async {
            val publicKey = model.fetchPublicKey()
            // A missing email is sent as an empty string, not rejected.
            model.sendEmailCodePasswordUseCase.execute(
                EmailPhoneCodeCredentials(model.resetData.email.orEmpty(), publicKey.id, publicKey.publicKey)
            )
        }.await()

        /** Handle the  Result cases. */
        result.fold(
            { model.handleResetPassStepError(it) },
            { model.resetPassEvents.value = Event(SelectorState.Reset) })
    }
}
