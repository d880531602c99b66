/*
 * Returns emailPublicKey when it is already set, otherwise fetches a key from
 * publicKeyRegisterUseCase; this function does not save the fetched key anywhere.
 */
package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.common.result.Result2 as Result
import app.appointment.date.Event2 as Event
import app.text.LoginState
import es.mellania.widget.domain.PublicKeyRegisterApp
import kotlinx.coroutines.async

internal suspend fun RegisterViewModel.getEmailPublicKeyBody(): PublicKeyRegisterApp {
    // Reuse the key already held by the view model
    emailPublicKey?.let {
        return it
    }
    val result = viewModelScope.async { publicKeyRegisterUseCase.execute() }.await()
    return if (result is Result.Success) {
        val response = result.value as PublicKeyRegisterApp
        response
    } else {
        // On failure the caller still gets a key object, with empty strings and null fields, after
        // LoadingState is posted.
        registerState.postValue(Event(LoginState.LoadingState))
        PublicKeyRegisterApp("", "", null, PublicKeyRegisterApp.RGPD(null, null, null, null))
    }
}
