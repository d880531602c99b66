package es.mellania.widget.presentation.login

import androidx.lifecycle.viewModelScope
import app.common.core.domain.model.Result
import app.login.navargs.LoginNavArg
import d0.a.n0
import es.mellania.widget.domain.PublicKeyApp
import kotlinx.coroutines.withContext

/** Returns the cached key or fetches it; on failure signals the error and returns an empty key. */
internal suspend fun LoginViewModel.loadPublicKey(): PublicKeyApp {
    val cached = publicKey
    // Only successful fetches are cached, so a failure retries on the next call.
    if (cached != null) return cached

    val response = withContext(viewModelScope.coroutineContext + n0.b) {
        getPublicKeyLoginUseCase.execute()
    }
    return when (response) {
        is Result.Success -> response.value.also { publicKey = it }
        is Result.Failure -> {
            loginNavigation.m(LoginNavArg.Cancelled)
            showError.m(true)
            // Callers must treat this empty key as a failure marker.
            PublicKeyApp("", "")
        }
    }
}
