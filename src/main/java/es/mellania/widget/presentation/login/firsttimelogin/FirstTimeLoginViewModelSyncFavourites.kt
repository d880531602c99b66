/*
 * Extension functions that sync the user's favourites through the view model's use case and handle
 * the result: a failure is logged and the flow moves on, while a success passes the returned list
 * to deleteAllFavourites.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.profile.SyncFavouritesRequestService
import kotlinx.coroutines.async

suspend fun FirstTimeLoginViewModel.runSyncFavourites(
    userFavourite: SyncFavouritesRequestService
) {
    // The async job is awaited right away, so the caller suspends until the use case returns.
    val response = viewModelScope.async {
        syncFavouritesUseCase.execute(userFavourite)
    }.await()
    response.fold(this::handleSyncFavouritesError, this::handleSyncFavouritesSuccess)
}

private fun FirstTimeLoginViewModel.handleSyncFavouritesError(exception: Exception) {
    Log.e("CORREOS_APP", exception.message.toString())
    continueAfterSyncFavourites()
}

private fun FirstTimeLoginViewModel.handleSyncFavouritesSuccess(favourites: List<FavouriteSharedPreferences>) {
    deleteAllFavourites(favourites)
}
