/*
 * Awaits the old-favourites fetch, then passes a failure to the migrate-favourites error handler
 * and a success list to MigrateOldFavouritesAction.
 */
package es.mellania.widget.presentation.home

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async

class MigrateOldFavouritesCoroutine(private val model: HomeViewModel) {
    suspend fun run() {
        val deferred = model.viewModelScope.async {
            FetchOldFavouritesCoroutine(model).run()
        }
        val result = deferred.await()
        result.fold(HomeViewModelMigrateFavouritesError(model), MigrateOldFavouritesAction(model))
    }
}
