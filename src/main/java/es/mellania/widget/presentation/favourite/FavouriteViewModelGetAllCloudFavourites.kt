/*
 * Fetches favourites from the cloud use case on viewModelScope and hands the result to the view
 * model's cloud error or success handler.
 */
package es.mellania.widget.presentation.favourite

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal fun FavouriteViewModel.getAllCloudFavourites() {
    viewModelScope.launch {
        val result = viewModelScope.async { getCloudFavourites.execute() }.await()
        result.fold(
            ::handleCloudFavouritesError,
            ::handleCloudFavouritesSuccess
        )
    }
}
