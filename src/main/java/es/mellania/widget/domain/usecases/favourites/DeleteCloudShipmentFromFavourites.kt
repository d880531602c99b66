/*
 * Sends a single string to syncFavouritesById on the favourites source and decodes the returned
 * value into favourites with Base64Codec.toFavouriteList.
 */
package es.mellania.widget.domain.usecases.favourites

import es.mellania.widget.domain.FavouriteSharedPreferences
import barcode.Base64Codec
import app.common.result.Result2
import app.common.result.Result2.Failure
import app.common.result.Result2.Success
import app.data.remote2.FavouriteDataSource

class DeleteCloudShipmentFromFavourites(
    private val repository: FavouriteDataSource,
) {

    suspend fun execute(params: String):
        Result2<Exception, List<FavouriteSharedPreferences>> {
        // Decoding runs only on success. A failure from the source is returned unchanged, so
        // callers see the source's own exception.
        return when (val resultServiceList = repository.syncFavouritesById(params)) {
            is Success -> Success(
                Base64Codec.toFavouriteList(resultServiceList.value)
            )
            is Failure -> resultServiceList
        }
    }
}
