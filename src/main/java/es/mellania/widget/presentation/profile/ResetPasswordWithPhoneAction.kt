package es.mellania.widget.presentation.profile

import androidx.lifecycle.viewModelScope
import es.mellania.widget.domain.login.ResetPasswordRequest
import kotlinx.coroutines.async

class ResetPasswordWithPhoneAction (
    private val viewModel: ResetPassViewModel,
    private val user: String
){
    suspend fun run() {
        // The work runs in viewModelScope, so if that scope is cancelled, await() throws and no
        // handler runs.
        val resetPassResponse =
            viewModel.viewModelScope.async {
                val keys = viewModel.getPublicKeyApp()
                // password and phoneOtp must be set in resetPassData before run(), or the !!
                // throws NullPointerException; a missing phone prefix or number is sent as an
                // empty string.
                val request = ResetPasswordRequest(
                    email = user,
                    password = viewModel.resetPassData.password!!,
                    phoneOtp = viewModel.resetPassData.phoneOtp!!,
                    deviceId = keys.id,
                    phonePrefix = viewModel.resetPassData.phonePrefix?: "",
                    phoneNumber = viewModel.resetPassData.phoneNumber?: "",
                    publicKey = keys.publicKey
                )
                viewModel.resetPasswordUseCase.execute(request)
            }.await()

        resetPassResponse.handleResult(
            successBlock = ResetPasswordSuccessHandler(viewModel),
            errorBlock = ResetPasswordErrorHandler(viewModel)
        )
    }
}
