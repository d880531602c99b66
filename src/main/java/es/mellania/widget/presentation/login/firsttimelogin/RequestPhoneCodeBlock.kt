/*
 * Requests a phone code for the number and public key, then routes the result to the view model's
 * request-phone-code callbacks.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import androidx.lifecycle.viewModelScope
import app.common.result.EmailPhoneCodeCredentials
import app.common.result.fold
import es.mellania.widget.domain.PublicKeyApp
import kotlinx.coroutines.async

internal class RequestPhoneCodeBlock(
    private val viewModel: FirstTimeLoginViewModel,
    private val phoneNumber: String,
    private val publicKey: PublicKeyApp
) {
    suspend operator fun invoke() {
        try {
            // The use case runs in viewModelScope and is awaited at once, so invoke suspends until
            // it returns.
            val response = viewModel.viewModelScope.async {
                viewModel.sendPhoneCodePasswordUseCase.execute(
                    EmailPhoneCodeCredentials(
                        phoneNumber,
                        publicKey.id,
                        publicKey.publicKey
                    )
                )
            }.await()
            response.fold(
                viewModel::requestPhoneCodeError,
                viewModel::requestPhoneCodeSuccess
            )
        } catch (e: Exception) {
            // An exception thrown while calling, awaiting or folding becomes the reset-pass error
            // outcome instead of reaching the caller.
            viewModel.handleResetPassStepError(e)
        }
    }
}
