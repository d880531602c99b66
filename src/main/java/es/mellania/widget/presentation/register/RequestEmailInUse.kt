/*
 * Asks whether an email is in use by running requestEmailInUseResponse in viewModelScope, then
 * maps the answer to a registerState event: a true success flag clears publicKey and posts
 * CancelledState, a false one posts TimeoutState, and a failure goes to handleError and is
 * tracked.
 */
package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.common.result.Result2 as Result
import app.appointment.date.Event2 as Event
import app.text.LoginState
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal suspend fun RegisterViewModel.requestEmailInUse(email: String) {
    val emailInUseDeferred = this.viewModelScope.async {
        requestEmailInUseResponse(email)
    }

    // Suspends here until the request completes.
    when (val emailInUse = emailInUseDeferred.await()) {
        is Result.Success -> emailInUse.value.let {
            if (it.success) {
                publicKey = null
                registerState.value = Event(LoginState.CancelledState)
            } else {
                // Suspends this coroutine, without blocking the calling thread, for one second before the
                // timeout state is posted.
                delay(1000)
                registerState.value = Event(LoginState.TimeoutState)
            }
        }

        is Result.Failure -> {
            handleError(emailInUse.error)
            track("email registrado", "registro")
        }
    }
}
