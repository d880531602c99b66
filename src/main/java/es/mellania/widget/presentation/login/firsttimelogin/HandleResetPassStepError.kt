package es.mellania.widget.presentation.login.firsttimelogin

import app.login.navargs.firsttime.Outcome

/**
 * Handles the error step in the reset password flow.
 *
 * Emits an error outcome and then clears the state so the event is not delivered again.
 */
internal fun FirstTimeLoginViewModel.handleResetPassStepError(exception: Exception) {
    state.value = Outcome.Failure
    // The exception is never inspected; every failure emits the same Error outcome.
    state.value = null
}
