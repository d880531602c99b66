package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.core.common.functional.fold
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Fetches the public key; failures go to publicKeyFailure, successes to publicKeySuccess.
 */
fun RegisterViewModel.runRequestPublicKey() = viewModelScope.launch {
    val response = viewModelScope.async { getPublicKeyUseCase.execute() }
    response.await().fold(
        publicKeyFailure(this@runRequestPublicKey),
        publicKeySuccess(this@runRequestPublicKey)
    )
}
