/*
 * Runs publicKeyRegisterUseCase in viewModelScope, awaits its result, and routes it through fold
 * to handleError or handleEmailPublicKeySuccess.
 */
package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async

internal suspend fun RegisterViewModel.requestEmailPublicKey() {
    this.viewModelScope.async {
        publicKeyRegisterUseCase.execute()
    }
        .await()
        .fold(::handleError, ::handleEmailPublicKeySuccess)
}
