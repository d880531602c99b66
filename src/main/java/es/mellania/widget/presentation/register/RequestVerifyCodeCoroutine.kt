/*
 * Checks a registration code. It fetches the register public key and sends the code with that
 * key's id to verifyCodeUseCase, awaiting the result. Base64Codec.fold then either tracks a
 * failure or passes the result to handleRegisterStepSuccess.
 */
package es.mellania.widget.presentation.register

import app.appointment.date.Event2 as Event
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
            val app: PublicKeyRegisterApp = viewModel.getPublicKeyBody()
            // A null key id is sent as an empty string.
            viewModel.verifyCodeUseCase.execute(
                CodeService(
                    code = code,
                    id = app.id.orEmpty(),
                )
            )
        }.await()

        Base64Codec.fold(
            response,
            {
                // An exact match against otpErrorMessage chooses which tracking label is used.
                if (it.message == viewModel.otpErrorMessage) {
                    viewModel.track("otp incorrecto", "registro")
                } else {
                    viewModel.track("validar otp", "registro")
                }
                // Both tracked failure cases end by posting LoadingState.
                viewModel.registerState.value =
                    Event(LoginState.LoadingState)
            },
            viewModel::handleRegisterStepSuccess
        )

    }
}
