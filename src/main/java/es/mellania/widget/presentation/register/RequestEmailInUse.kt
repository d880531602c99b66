package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.common.core.domain.result.Result
import app.common.core.presentation.event.Event
import app.text.LoginState
import kotlinx.coroutines.async

private suspend fun RegisterViewModel.requestEmailInUse(email: String) {
    val emailInUseDeferred = this.viewModelScope.async {
        requestEmailInUseResponse()
    }

    when (val emailInUse = emailInUseDeferred.await()) {
        is Result.Success -> emailInUse.value.let {
            if (it.success) {
                // Cleared before the cancelled state is posted.
                pendingApp = null
                loginState.value = Event(LoginState.CancelledState)
            } else {
                // Blocks the calling thread, not only this coroutine, for one second before the
                // timeout state is posted.
                Thread.sleep(1000)
                loginState.value = Event(LoginState.TimeoutState)
            }
        }

        is Result.Failure -> {
            handleError(emailInUse.error)
            trackEvent("email registrado", "registro")
        }
    }
}
