package es.mellania.widget.presentation.login

import androidx.lifecycle.viewModelScope
import app.login.navargs.LoginNavArg
import es.mellania.widget.domain.profile.SyncRecentsRequestService
import kotlinx.coroutines.launch
import w.b.a

/**
 * Call only after loginSuccess and publicKey are set, since the completion branch asserts both are
 * non-null.
 */
internal fun LoginViewModel.syncRecents(userFavourite: SyncRecentsRequestService) {
    viewModelScope.launch {
        when (recentsUseCase.execute(userFavourite)) {
            is a.c -> deleteAllRecents()
            // The recents could not be synced: the login still completes
            is a.b -> navigation.m(LoginNavArg.Completed(loginSuccess!!, publicKey!!))
        }
    }
}
