/*
 * Sends the same credentials as RequestPhoneCodeBlock, but routes both results to the reset-pass
 * handlers.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import androidx.lifecycle.viewModelScope
import app.common.result.EmailPhoneCodeCredentials
import app.common.result.fold
import es.mellania.widget.domain.PublicKeyApp
import kotlinx.coroutines.async

internal class RequestResendPhoneCodeBlock(
    private val viewModel: FirstTimeLoginViewModel,
    private val phoneNumber: String,
    private val publicKey: PublicKeyApp
) {
    suspend operator fun invoke() {
        val response = viewModel.viewModelScope.async {
            viewModel.sendPhoneCodePasswordUseCase.execute(
                EmailPhoneCodeCredentials(
                    phoneNumber,
                    publicKey.id,
                    publicKey.publicKey
                )
            )
        }.await()
        // There is no try/catch here, so an exception from the use case or await propagates to
        // whoever invoked this block.
        response.fold(
            viewModel::handleResetPassStepError,
            viewModel::handleResetPassSResendSuccess
        )
    }
}
