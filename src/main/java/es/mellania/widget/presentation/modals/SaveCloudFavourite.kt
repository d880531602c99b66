/*
 * Sends a stored favourite to the cloud by building a save request from its value and description,
 * then passes the outcome to the view model's error or success handler.
 */
package es.mellania.widget.presentation.modals

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.profile.SaveFavouriteRequestService
import kotlinx.coroutines.async

internal suspend fun ModalGeneralViewModel.saveCloudFavourite(favourite: FavouriteSharedPreferences) {
    // The save runs in viewModelScope but is awaited at once, so the caller stays suspended until
    // it finishes.
    val result = viewModelScope.async { saveCloudShipmentToFavourites.execute(SaveFavouriteRequestService(shipmentCode = favourite.value, description = favourite.description)) }
    result.await().fold(::handleSaveFavouriteUseCaseError, ::handleSaveFavouriteUseCaseSuccess)
}
