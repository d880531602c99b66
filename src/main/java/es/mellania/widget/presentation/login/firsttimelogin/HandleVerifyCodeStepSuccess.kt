/*
 * Turns a verify-code result into a one-shot outcome: a true success flag emits Outcome.Done, a
 * false one emits Outcome.Failure, and either way state is reset to null.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import app.login.navargs.firsttime.Outcome
import es.mellania.widget.domain.RegisterLoginSuccess

internal fun FirstTimeLoginViewModel.handleVerifyCodeStepSuccess(success: RegisterLoginSuccess) {
    if (success.success) {
        state.value = Outcome.Done
        state.value = null
    } else {
        state.value = Outcome.Failure
        state.value = null
    }
}
