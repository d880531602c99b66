/*
 * Calls syncAllFavourites on the favourites source and decodes the returned value into a
 * favourites list with Base64Codec.toFavouriteList. A failure is returned unchanged, so the caller
 * gets either the decoded list or the source's error.
 */
package es.mellania.widget.domain.usecases.favourites

import es.mellania.widget.domain.FavouriteSharedPreferences
import barcode.Base64Codec
import app.common.result.Result2
import app.common.result.Result2.Failure
import app.common.result.Result2.Success
import app.data.remote2.FavouriteDataSource

class DeleteAllCloudFavourites(
    private val repository: FavouriteDataSource,
) {

    suspend fun execute(): Result2<Exception, List<FavouriteSharedPreferences>> {
        return when (val resultServiceList = repository.syncAllFavourites()) {
            is Success -> Success(
                Base64Codec.toFavouriteList(resultServiceList.value)
            )
            is Failure -> resultServiceList
        }
    }
}
