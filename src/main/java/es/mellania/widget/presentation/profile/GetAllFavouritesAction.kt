/*
 * Fetches the stored favourite shipments and passes the result through fold to
 * GetAllFavouritesErrorHandler or GetAllFavouritesSuccessHandler.
 */
package es.mellania.widget.presentation.profile

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async

/** Loads the stored favourites into the favourites row. */
class GetAllFavouritesAction(private val model: ProfileViewModel) {
    suspend operator fun invoke() {
        model.viewModelScope.async { model.getFavouriteShipmentListUseCase.execute() }.await()
            .fold(GetAllFavouritesErrorHandler(model), GetAllFavouritesSuccessHandler(model))
    }
}
