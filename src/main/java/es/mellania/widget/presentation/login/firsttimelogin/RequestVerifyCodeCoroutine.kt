/*
 * Sends the code and the public key's id to the view model's verify-code use case and passes the
 * result to the view model's step handlers.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.domain.register.CodeService
import kotlinx.coroutines.async

class RequestVerifyCodeCoroutine(
    private val model: FirstTimeLoginViewModel,
    private val code: String,
    private val publicKey: PublicKeyApp
) {
    suspend operator fun invoke() {
        val deferred = model.viewModelScope.async {
            val service =
                CodeService(code, publicKey.id)
            model .verifyCodePasswordUseCase.execute(
                service
            )
        }.await()

        // Fold calls only one handler: the error case goes to the reset-password error handler.
        deferred.fold(model::handleResetPassStepError, model::handleVerifyCodeStepSuccess)
    }
}
