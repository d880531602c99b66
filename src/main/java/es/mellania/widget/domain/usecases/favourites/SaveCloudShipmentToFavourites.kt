/*
 * Saves a favourite through the remote data source and, on success, maps the returned data into
 * FavouriteSharedPreferences entries via toFavourites; a failure is returned unchanged.
 */
package es.mellania.widget.domain.usecases.favourites

import app.data.remote2.FavouriteDataSource
import app.common.result.Result2
import app.mappers.toFavourites
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.profile.SaveFavouriteRequestService

class SaveCloudShipmentToFavourites(private val repository: FavouriteDataSource) {

    /**
     * params is passed straight to saveFavourite, with no checks made here.
     */
    suspend fun execute(params: SaveFavouriteRequestService): Result2<Exception,
            List<FavouriteSharedPreferences>> =
        when (val favouritesResult = repository.saveFavourite(params)) {
            is Result2.Success -> Result2.Success(favouritesResult.value.toFavourites())
            is Result2.Failure -> favouritesResult
        }
}
