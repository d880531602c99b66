/*
 * Adapts a registration resend success into a plain function by passing it to the view model's
 * resend handler.
 */
package es.mellania.widget.presentation.register

import es.mellania.widget.domain.RegisterLoginSuccess

class RegisterResendSuccessHandler(
    private val viewModel: RegisterViewModel
) : (RegisterLoginSuccess) -> Unit {
    override fun invoke(success: RegisterLoginSuccess) = viewModel.handleRegisterResendSuccess(success)
}
