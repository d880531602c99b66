/*
 * Clears the stored favourites through a delete use case and then saves each entry of the given
 * list again, one by one. On success it clears the current shipment and publishes a rebuilt
 * shipment state with its dialog shown. On failure it replaces the screen with the empty state
 * creator instead.
 */
package es.mellania.widget.presentation.shipmentlocator

import android.util.Log
import androidx.lifecycle.viewModelScope
import es.mellania.widget.domain.FavouriteSharedPreferences
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.common.result.fold
import app.shipment.locator.ShipmentLocatorScreen

fun ShipmentLocatorViewModel.deleteAllSharedPreferencesFavourites(
    favouritesList: List<FavouriteSharedPreferences>
) {
    viewModelScope.launch {
        // The async result is awaited at once, so this launch suspends until the deletion finishes
        // and nothing is re-saved before then.
        val response = viewModelScope.async { deleteUseCase() }
        // fold sends a failure to the error handler and a success to the lambda, which ignores the
        // success value.
        response.await().fold(this@deleteAllSharedPreferencesFavourites::handleFavouritesUseCaseError) {
            // Saves every local favourite again once all of them have been deleted
            favouritesList.forEach { favourite ->
                saveOneFavourite(
                    Triple(
                        favourite.value,
                        favourite.description,
                        favourite.id
                    )
                )
                Log.d(
                    "CORREOS_APP",
                    "Guardado como favorito el elemento ${favourite.value} ${favourite.description}"
                )
            }
            Log.d("CORREOS_APP", "Todos los favoritos sincronizados")
            // Cleared before the state is built so the new screen has no selected shipment.
            currentShipment = null
            // The dialog is shown on every success, even when favouritesList is empty and nothing
            // was re-saved.
            screenState.value = (
                buildShipmentState(
                    shipments = currentShipmentOf(this@deleteAllSharedPreferencesFavourites),
                    currentShipment = currentShipment,
                    isVisibleDialog = true
                )
            )
        }
    }
}

/**
 * The exception is dropped, and only the screen state changes.
 */
private fun ShipmentLocatorViewModel.handleFavouritesUseCaseError(exception: Exception) {
    screenState.value = ShipmentLocatorScreen.EmptyStateCreator
}
