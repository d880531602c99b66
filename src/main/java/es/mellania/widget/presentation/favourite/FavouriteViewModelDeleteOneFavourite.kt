/*
 * Deletes one stored favourite by passing its value to the deleteFavourite use case, then reloads
 * the list through getAllFavourites on success. Failures go to a DeleteOneFavouriteErrorHandler
 * bound to this view model.
 */
package es.mellania.widget.presentation.favourite

import androidx.lifecycle.viewModelScope
import es.mellania.widget.domain.FavouriteSharedPreferences
import app.common.result.fold
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal fun FavouriteViewModel.deleteOneFavourite(shipment: FavouriteSharedPreferences) {
    viewModelScope.launch {
        // Calling await right after async suspends until the deletion finishes, so fold only sees
        // a completed result.
        val result = viewModelScope.async { deleteFavourite.execute(shipment.value) }.await()
        result.fold(
            DeleteOneFavouriteErrorHandler(this@deleteOneFavourite),
            {
                // Reload the stored favourites once the deletion went through
                viewModelScope.launch {
                    getAllFavourites()
                }
            }
        )
    }
}
