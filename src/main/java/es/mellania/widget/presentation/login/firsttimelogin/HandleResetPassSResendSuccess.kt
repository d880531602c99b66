package es.mellania.widget.presentation.login.firsttimelogin

import app.login.navargs.firsttime.Outcome
import es.mellania.widget.domain.RegisterLoginSuccess

internal fun FirstTimeLoginViewModel.handleResetPassSResendSuccess(success: RegisterLoginSuccess) {
    // The success payload is ignored; any success emits CodeResent, then clears it.
    _state.value = Outcome.CodeResent
    _state.value = null
}
