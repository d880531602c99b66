/*
 * Requests the public key inside the view model's scope, awaits the use case result and hands its
 * failure or success to the matching handler.
 */
package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

fun RegisterViewModel.runRequestPublicKey() = viewModelScope.launch {
    val response = viewModelScope.async { publicKeyRegisterUseCase.execute() }
    response.await().fold(
        PublicKeyErrorHandler(this@runRequestPublicKey)::invoke,
        PublicKeySuccessHandler(this@runRequestPublicKey)::invoke
    )
}
