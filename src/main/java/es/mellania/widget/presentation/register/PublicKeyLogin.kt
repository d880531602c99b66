package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.common.result.Result2
import app.appointment.date.Event2 as Event
import app.text.LoginState
import es.mellania.widget.domain.PublicKeyApp
import kotlinx.coroutines.async

// Returns the cached key when present; otherwise fetches it and falls back to an empty key on failure.
internal suspend fun RegisterViewModel.getPublicKeyLogin(): PublicKeyApp {
    // A fetched key is never stored in publicKeyApp here, so each call without a cached key
    // fetches again.
    publicKeyApp?.let {
        return@getPublicKeyLogin it
    }

    val publicKeyResult = viewModelScope.async {
        getPublicKeyLoginUseCase.execute()
    }.await()

    return when(publicKeyResult) {
        is Result2.Success -> publicKeyResult.value
        is Result2.Failure -> {
            registerState.value = Event(LoginState.LoadingState)
            // On failure, callers receive empty strings rather than an exception.
            return PublicKeyApp("","")
        }
    }
}
