/*
 * Extension functions that sync the user's recents through the view model's use case and handle
 * the result: a failure is logged and posts Outcome.Paused to the state, while a success passes
 * the returned list to deleteAllRecents.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import app.login.navargs.firsttime.Outcome

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.profile.SyncRecentsRequestService
import kotlinx.coroutines.async

suspend fun FirstTimeLoginViewModel.runSyncRecents(
    userFavourite: SyncRecentsRequestService
) {
    val response = viewModelScope.async {
        syncRecentsUseCase.execute(userFavourite)
    }.await()
    response.fold(this::handleSyncRecentsError, this::handleSyncRecentsSuccess)
}

private fun FirstTimeLoginViewModel.handleSyncRecentsError(exception: Exception) {
    Log.e("CORREOS_APP", exception.message.toString())
    // postValue lets this update be made from a background thread, and observers receive it later
    // on the main thread.
    state.postValue(Outcome.Paused)
}

private fun FirstTimeLoginViewModel.handleSyncRecentsSuccess(recents: List<SuggestionAddressSharedPreferences>) {
    deleteAllRecents(recents)
}
