/*
 * Returns publicKey when it is already set, otherwise fetches a key from publicKeyRegisterUseCase
 * and passes a successful result to savePublicKey; on failure it posts LoadingState and returns a
 * blank key.
 */
package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.common.result.Result2 as Result
import app.appointment.date.Event2 as Event
import app.text.LoginState
import es.mellania.widget.domain.PublicKeyRegisterApp
import kotlinx.coroutines.async

internal suspend fun RegisterViewModel.getPublicKeyBody(): PublicKeyRegisterApp {
    // Reuse the key already held by the view model
    publicKey?.let {
        return it
    }
    val result = viewModelScope.async { publicKeyRegisterUseCase.execute() }.await()
    return if (result is Result.Success) {
        val response = result.value as PublicKeyRegisterApp
        // Only a successful response is saved; the blank fallback key below never reaches
        // savePublicKey.
        savePublicKey(response)
        response
    } else {
        registerState.postValue(Event(LoginState.LoadingState))
        PublicKeyRegisterApp("", "", null, PublicKeyRegisterApp.RGPD(null, null, null, null))
    }
}
