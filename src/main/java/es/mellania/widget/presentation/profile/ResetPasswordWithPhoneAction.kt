/*
 * Resets a password with a phone OTP: the key fetch and request building run in the view model's
 * scope, then the reset use case's result goes to fold with the view model's error and success
 * handlers.
 */
package es.mellania.widget.presentation.profile

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.login.ResetPasswordRequest
import kotlinx.coroutines.async

class ResetPasswordWithPhoneAction (
    private val viewModel: ResetPassViewModel,
    private val user: String
){
    suspend fun run() {
        val resetPassResponse =
            viewModel.viewModelScope.async {
                val keys = viewModel.getPublicKeyApp()
                val request = ResetPasswordRequest(
                    user = user,
                    password = viewModel.resetData.password!!,
                    code = viewModel.resetData.phoneOtp!!,
                    id = keys.id,
                    prefixCode = viewModel.resetData.phonePrefix?: "",
                    phone = viewModel.resetData.phoneNumber?: "",
                    publicKey = keys.publicKey
                )
                viewModel.resetPasswordUseCase.execute(request)
            }.await()

        resetPassResponse.fold(
            ResetPassViewModelResetPasswordErrorHandler(viewModel),
            ResetPassViewModelResetPasswordSuccessHandler(viewModel)
        )
    }
}
