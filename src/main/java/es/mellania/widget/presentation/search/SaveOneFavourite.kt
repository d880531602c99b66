/*
 * Saves a favourite shipment through the use case and suspends until it finishes. A failure goes
 * to handleSaveFavouriteError. A success stores the favourite's value through setFavouriteValue.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.FavouriteSharedPreferences
import kotlinx.coroutines.async

suspend fun BarcodeViewModel.saveOneFavourite(
    data: Triple<String, String?, String?>,
    favourite: FavouriteSharedPreferences,
) {
    // The async block is awaited at once, so it runs in viewModelScope but adds no concurrency to
    // this call.
    val response = viewModelScope.async {
        saveFavouriteShipmentUseCase.execute(
            data
        )
    }.await()

    response.fold(
        this::handleSaveFavouriteError,
        { setFavouriteValue(favourite.value) })
}
