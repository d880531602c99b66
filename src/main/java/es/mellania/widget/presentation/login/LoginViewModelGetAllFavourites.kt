/*
 * Loads the favourites and passes the result to the error or success handler.
 */
package es.mellania.widget.presentation.login

import app.common.result.fold
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async

internal suspend fun LoginViewModel.getAllFavourites() {
    // The async is awaited at once, so this suspends until the use case ends; the this given to
    // the handlers is the LoginViewModel receiver, because fold sits outside the async block.
    viewModelScope.async {
        getFavouriteShipmentListUseCase.execute()
    }.await()
        .fold(
            LoginViewModelGetAllFavouritesError(this),
            LoginViewModelGetAllFavouritesSuccess(this)
        )
}
