/*
 * Fetches the favourite shipment list through its use case and publishes it to favourites, sending
 * any failure to the view model's error handler.
 */
package es.mellania.widget.presentation.modals

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.common.result.fold

internal fun ModalGeneralViewModel.getAllFavourites() {
    viewModelScope.launch {
        val result = viewModelScope.async { favouriteShipmentListUseCase.execute() }.await()
        result.fold(this@getAllFavourites::handleFavouriteShipmentListUseCaseError) { favourites.value = it }
    }
}
