/*
 * Runs the recents sync on the view model's scope and, on a Left result, completes the login
 * through navigation.
 */
package es.mellania.widget.presentation.login

import androidx.lifecycle.viewModelScope
import app.login.navargs.LoginNavArg
import es.mellania.widget.domain.profile.SyncRecentsRequestService
import kotlinx.coroutines.launch
import arrow.core.Either

internal fun LoginViewModel.syncRecents(userFavourite: SyncRecentsRequestService) {
    viewModelScope.launch {
        // On Left, loginSuccess and publicKey must already be non-null, or the !! throws.
        when (recentsUseCase.execute(userFavourite) as Either<*, *>) {
            is Either.Right -> syncRecents()
            // The recents could not be synced: the login still completes
            is Either.Left -> navigation.postValue(LoginNavArg.Completed(loginSuccess!!, publicKey!!))
        }
    }
}
