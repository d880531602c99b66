/*
 * Verifies a password-reset code, then posts a Hidden selector event on failure or passes a
 * success to the shared success handler.
 */
package es.mellania.widget.presentation.profile

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import app.appointment.date.Event2
import app.profile.adapter.SelectorState
import es.mellania.widget.domain.register.CodeService
import kotlinx.coroutines.async

suspend fun ResetPassViewModel.requestVerifyCode(code : String) {

    // Fetch the app public key, then verify the code signed with it
    val response = viewModelScope.async {
        // CodeService receives only the code and an id, which inside run resolves on the fetched
        // result first; publicKey is not passed.
        fetchPublicKey().run {
            verifyCodePasswordUseCase.execute(
                CodeService(
                    code = code,
                    id = id
                )
            )
        }
    }.await()

    response.fold(
        {
            // Failures skip handleResetPassStepError and only hide the selector.
            resetPassEvents.postValue(Event2(SelectorState.Hidden))
        },{
            handleResetPassStepSuccess(it)
        }
    )

}
