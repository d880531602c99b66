/*
 * Syncs favourites during login, and both outcomes end with finishSync.
 */
package es.mellania.widget.presentation.login

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.FavouriteSharedPreferences
import kotlinx.coroutines.async

// Clears the stored favourites, then saves every entry of the given list again.
suspend fun LoginViewModel.syncFavourites(favouritesList: List<FavouriteSharedPreferences>) {
    // The deletion is awaited at once, so saving never starts before the old entries are cleared.
    viewModelScope.async {
        deleteAllFavouritesUseCase.execute()
    }.await().fold(
        FavouritesErrorHandler(this@syncFavourites),
        {
            // Entries are saved in list order as (value, description, id) triples; an empty list
            // goes straight to finishSync.
            favouritesList.forEach { favourite ->
                saveOneFavourite(Triple(favourite.value, favourite.description, favourite.id))
                Log.d(
                    "POSTAL_APP",
                    "Guardado como favorito el elemento ${favourite.value} ${favourite.description}"
                )
            }
            Log.d("POSTAL_APP", "Todos los favoritos sincronizados")
            finishSync()
        }
    )
}
