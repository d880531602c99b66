/*
 * Error callback for a phone-code request, usable wherever an (Exception) -> Unit is expected; it
 * passes the exception straight to the view model.
 */
package es.mellania.widget.presentation.login.firsttimelogin

class FirstTimeLoginViewModelRequestPhoneCodeError(
    private val viewModel: FirstTimeLoginViewModel,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        viewModel.handleRequestCodeError(error)
    }
}
