/*
 * Replaces the stored favourites with favouritesList. It first runs the view model's delete-all
 * use case and waits for it. If that succeeds, it saves each entry again and then calls
 * onFavouritesSynced. If it fails, DeleteAllFavouritesErrorHandler gets the exception and nothing
 * is saved.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import app.common.result.fold

import android.util.Log
import androidx.lifecycle.viewModelScope
import es.mellania.widget.domain.FavouriteSharedPreferences
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DeleteAllFavouritesAction(
    private val model: FirstTimeLoginViewModel,
    private val favouritesList: List<FavouriteSharedPreferences>
) {
    suspend fun run() {
        val response = model.viewModelScope.async {
            model.deleteAllFavouritesUseCase.execute()
        }
        response.await().fold(DeleteAllFavouritesErrorHandler(
            model
        ), {
            favouritesList.forEach { favourite ->
                val triple = Triple(
                    favourite.value,
                    favourite.description,
                    favourite.id
                )
                // Each save runs in its own coroutine and is not awaited, so onFavouritesSynced
                // may run before the saves finish.
                model.viewModelScope.launch {
                    model.saveOneFavourite(
                        triple
                    )
                }
                Log.d(
                    "CORREOS_APP",
                    "Guardado como favorito el elemento ${favourite.value} ${favourite.description}"
                )
            }
            Log.d(
                "CORREOS_APP",
                "Todos los favoritos sincronizados"
            )
            model.onFavouritesSynced()
        })
    }
}
