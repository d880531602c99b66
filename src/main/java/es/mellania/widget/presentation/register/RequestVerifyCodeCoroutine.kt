package es.mellania.widget.presentation.register

import app.shared.widget.common.event.Event
import app.text.LoginState
import barcode.Base64Codec
import es.mellania.widget.domain.PublicKeyRegisterApp
import es.mellania.widget.domain.register.CodeService
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async

internal class RequestVerifyCodeCoroutine(
    private val viewModel: RegisterViewModel,
    private val code: String,
) {
    suspend operator fun invoke() {
        val response = viewModel.viewModelScope.async {
            val app: PublicKeyRegisterApp = viewModel.getPublicKeyRegister()
            viewModel.verifyCodeUseCase.execute(
                codeService = CodeService(
                    code = code,
                    appId = app.id,
                    selectedPublicKey = app.publicKey,
                )
            )
        }.await()

        Base64Codec.fold(
            response,
            {
                if (it.message == viewModel.otpErrorMessage) {
                    viewModel.showMessage("otp incorrecto", "registro")
                } else {
                    viewModel.showMessage("validar otp", "registro")
                }
                viewModel.stateLiveData.value =
                    Event(LoginState.LoadingState)
            },
            viewModel::handleRegisterStepSuccess
        )

    }
}
