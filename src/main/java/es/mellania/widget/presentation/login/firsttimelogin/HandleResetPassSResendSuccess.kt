/*
 * Emits Outcome.Empty for any resend result, ignoring its success flag, then clears state to null.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import app.login.navargs.firsttime.Outcome
import es.mellania.widget.domain.RegisterLoginSuccess

internal fun FirstTimeLoginViewModel.handleResetPassSResendSuccess(success: RegisterLoginSuccess) {
    state.value = Outcome.Empty
    state.value = null
}
