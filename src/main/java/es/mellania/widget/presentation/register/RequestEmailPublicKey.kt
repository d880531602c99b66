package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.common.core.util.handleResult
import kotlinx.coroutines.async

private suspend fun RegisterViewModel.requestEmailPublicKey() {
    // Runs in viewModelScope and is awaited at once, then routed to the error or success handler.
    this.viewModelScope.async {
        getPublicKeyRegisterUseCase.execute()
    }
        .await()
        .handleResult(::handleEmailPublicKeyError, ::handleEmailPublicKeySuccess)
}
