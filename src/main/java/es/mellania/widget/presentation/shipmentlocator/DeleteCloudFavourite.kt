/*
 * Deletes one favourite in the cloud by id and, on success, passes the returned favourites list to
 * deleteAllSharedPreferencesFavourites so the local copies are replaced with it. A failure shows
 * the empty state creator.
 */
package es.mellania.widget.presentation.shipmentlocator

import androidx.lifecycle.viewModelScope
import es.mellania.widget.domain.FavouriteSharedPreferences
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.common.result.fold
import app.shipment.locator.ShipmentLocatorScreen

fun ShipmentLocatorViewModel.deleteCloudFavourite(idFavourite: String) {
    viewModelScope.launch {
        val response = viewModelScope.async {
            deleteCloudShipmentFromFavourites.execute(idFavourite)
        }
        // Local favourites are touched only after the cloud delete succeeds, so a failed call
        // leaves them as they were.
        response.await().fold(
            this@deleteCloudFavourite::handleDeleteFavouriteUseCaseError,
            this@deleteCloudFavourite::handleDeleteFavouriteUseCaseSuccess
        )
    }
}

/**
 * Shows the same screen as a failed local sync, and the exception is not logged.
 */
private fun ShipmentLocatorViewModel.handleDeleteFavouriteUseCaseError(exception: Exception) {
    screenState.value = ShipmentLocatorScreen.EmptyStateCreator
}

private fun ShipmentLocatorViewModel.handleDeleteFavouriteUseCaseSuccess(
    favouritesList: List<FavouriteSharedPreferences>
) {
    deleteAllSharedPreferencesFavourites(favouritesList)
}
