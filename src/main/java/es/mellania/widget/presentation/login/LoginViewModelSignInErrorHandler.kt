/*
 * Wraps LoginViewModel.handleSignInError as a plain (Exception) -> Unit function value.
 */
package es.mellania.widget.presentation.login

internal class LoginViewModelSignInErrorHandler(
    private val receiver: LoginViewModel
) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        receiver.handleSignInError(p1)
    }
}
