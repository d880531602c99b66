/*
 * Success callback for a phone-code request: a true success flag sets state to Loading, and false
 * sets it to a default Message.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import app.login.navargs.firsttime.Outcome
import es.mellania.widget.domain.RegisterLoginSuccess

class FirstTimeLoginViewModelRequestPhoneCodeSuccess(
    private val viewModel: FirstTimeLoginViewModel,
) : (RegisterLoginSuccess) -> Unit {
    override fun invoke(success: RegisterLoginSuccess) {
        if (success.success) {
            viewModel.state.value = Outcome.Loading
            // Setting null right after clears the outcome once current observers have seen it, so
            // an observer attached later does not receive it again.
            viewModel.state.value = null
        } else {
            viewModel.state.value = Outcome.Message()
            viewModel.state.value = null
        }
    }
}
