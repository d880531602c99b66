/*
 * Loads favourites from the remote data source and maps a successful payload through
 * toFavouriteList, passing any failure back unchanged.
 */
package es.mellania.widget.domain.usecases.favourites

import app.data.remote2.FavouriteDataSource
import app.common.result.Result2 as Result
import app.mappers.toFavouriteList
import es.mellania.widget.domain.FavouriteSharedPreferences

class GetCloudFavourites(private val repository: FavouriteDataSource) {

    suspend fun execute(): Result<Exception, List<FavouriteSharedPreferences>> {
        val result = repository.loadFavourites()
        return when (result) {
            is Result.Success -> Result.Success(result.value.toFavouriteList())
            is Result.Failure -> result
        }
    }
}
