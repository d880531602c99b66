/*
 * Failure callback for the user state check: any exception, whatever its kind, becomes a false
 * flag posted to the view model's state.
 */
package es.mellania.widget.presentation.security

import app.security.ui.LoginInfoViewModel
import app.security.ui.ParcelableState

class CheckUserStateErrorHandler(
    private val viewModel: LoginInfoViewModel
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        viewModel.state.postValue(ParcelableState.ParcelableFlag(false))
    }
}
