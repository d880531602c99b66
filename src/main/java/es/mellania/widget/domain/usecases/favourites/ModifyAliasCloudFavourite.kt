/*
 * Sends an alias change for a favourite to the remote data source and, on success, maps the
 * returned data into FavouriteSharedPreferences entries via toFavourites; a failure from the data
 * source is returned as is.
 */
package es.mellania.widget.domain.usecases.favourites

import app.data.remote2.FavouriteDataSource
import app.common.result.Result2
import app.mappers.toFavourites
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.profile.ModifyAliasFavouriteRequestService

class ModifyAliasCloudFavourite(private val repository: FavouriteDataSource) {

    suspend fun execute(params: ModifyAliasFavouriteRequestService): Result2<Exception,
            List<FavouriteSharedPreferences>> =
        when (val favouritesResult = repository.modifyFavouriteAlias(params)) {
            is Result2.Success -> Result2.Success(favouritesResult.value.toFavourites())
            is Result2.Failure -> favouritesResult
        }
}
