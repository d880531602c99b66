/*
 * Wraps an injected suspending function: run passes its argument straight to that function and
 * returns its Either result unchanged.
 */
package es.mellania.widget.domain.usecases.favourites

import es.mellania.widget.domain.profile.SyncFavouritesService
import app.error.SearchFilter as DataFailure
import arrow.core.Either

class DeleteCloudIxlelioFromFavourites(
    private val deleteIxlelio: suspend (Any?) -> Either<DataFailure, SyncFavouritesService>,
) {

    suspend fun run(params: Any?): Either<DataFailure, SyncFavouritesService> =
        deleteIxlelio(params)
}
