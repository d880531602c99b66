/*
 * Rebuilds the stored favourites inside the view model's scope. The delete-all use case runs
 * first, and entries are written back only if it succeeds. The loading flag is cleared whichever
 * way it ends.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.FavouriteSharedPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Clears the stored favourites, then saves each entry of favouritesList again.
internal fun BarcodeViewModel.deleteAllSharedPreferencesFavourites(
    favouritesList: List<FavouriteSharedPreferences>,
    favourite: FavouriteSharedPreferences
): Job {
    return viewModelScope.launch {
        val response = viewModelScope.async { deleteAllFavouritesUseCase.execute() }
        // fold takes the failure handler first and the success branch second; an empty
        // favouritesList saves nothing, and every save gets the same favourite argument.
        response.await().fold(
            { deleteAllErrorHandler() },
            {
                favouritesList.forEach {
                    saveOneFavourite(
                        Triple(it.value, it.description, it.id),
                        favourite
                    )
                }
            }
        )
        // This runs after either branch, so loading ends false even when deletion fails.
        loading.value = false
    }
}
