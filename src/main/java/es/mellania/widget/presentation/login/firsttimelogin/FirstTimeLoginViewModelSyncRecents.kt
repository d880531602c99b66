package es.mellania.widget.presentation.login.firsttimelogin

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.core.common.extensions.handle
import app.core.common.presentation.model.state.ScreenState
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.profile.SyncRecentsRequestService
import kotlinx.coroutines.async

suspend fun FirstTimeLoginViewModel.runSyncRecents(
    userFavourite: SyncRecentsRequestService
) {
    val response = viewModelScope.async {
        syncRecentsUseCase.execute(userFavourite)
    }.await()
    response.handle(this::handleSyncRecentsError, this::handleSyncRecentsSuccess)
}

private fun FirstTimeLoginViewModel.handleSyncRecentsError(exception: Exception) {
    // toString() logs the text null when the exception has no message.
    Log.e("CORREOS_APP", exception.message.toString())
    // Unlike the favourites sync, a failure here stops the flow and is reported to the screen as
    // an error state.
    state.m(ScreenState.RecentsSyncError)
}

private fun FirstTimeLoginViewModel.handleSyncRecentsSuccess(recents: List<SuggestionAddressSharedPreferences>) {
    deleteAllRecents(recents)
}
