package es.mellania.widget.presentation.login

import androidx.lifecycle.viewModelScope
import app.common.result.Result2 as Result
import app.login.navargs.LoginNavArg
import kotlinx.coroutines.Dispatchers
import es.mellania.widget.domain.PublicKeyApp
import kotlinx.coroutines.withContext

/** Returns the cached key or fetches it; on failure signals the error and returns an empty key. */
internal suspend fun LoginViewModel.loadPublicKey(): PublicKeyApp {
    val cached = publicKey
    // Only successful fetches are cached, so a failure retries on the next call.
    if (cached != null) return cached

    val response = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
        getPublicKeyLoginUseCase.execute()
    }
    return when (response) {
        is Result.Success -> response.value.also { publicKey = it }
        is Result.Failure -> {
            navigation.postValue(LoginNavArg.Cancelled)
            showError.postValue(true)
            // Callers must treat this empty key as a failure marker.
            PublicKeyApp("", "")
        }
    }
}
