package es.mellania.widget.domain.usecases.favourites

import es.mellania.widget.domain.profile.SyncFavouritesService
import app.common.core.data.failure.DataFailure
import w.b.a

/**
 * Does nothing itself: run forwards params unchanged to the injected suspend function.
 */
class DeleteCloudIxlelioFromFavourites(
    private val deleteIxlelio: suspend (Any?) -> a<DataFailure, SyncFavouritesService>,
) {

    suspend fun run(params: Any?): a<DataFailure, SyncFavouritesService> =
        deleteIxlelio(params)
}
