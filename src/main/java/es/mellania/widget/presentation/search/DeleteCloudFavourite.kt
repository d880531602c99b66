/*
 * Deletes a favourite in the cloud and on success hands the list the use case returns to
 * deleteAllSharedPreferencesFavourites, which replaces local storage with it.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.FavouriteSharedPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal fun BarcodeViewModel.deleteCloudFavourite(
    idFavourite: String,
    favouriteInfo: FavouriteSharedPreferences
): Job {
    return viewModelScope.launch {
        val response = viewModelScope.async { deleteCloudShipmentFromFavourites.execute(idFavourite) }
        // Neither branch is left with loading set: the error handler clears it, and the local
        // rewrite clears it after saving.
        response.await().fold(
            this@deleteCloudFavourite::handleDeleteFavouriteUseCaseError
        ) { favouritesList ->
            deleteAllSharedPreferencesFavourites(favouritesList, favouriteInfo)
        }
    }
}
