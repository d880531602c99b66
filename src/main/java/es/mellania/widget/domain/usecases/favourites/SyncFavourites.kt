package es.mellania.widget.domain.usecases.favourites

import app.data.remote2.FavouriteDataSource
import app.common.result.Result2 as Result
import barcode.Base64Codec
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.profile.SyncFavouritesRequestService
import es.mellania.widget.domain.profile.SyncFavouritesService

/* caso de uso que sincroniza el listado de favoritos general con el local*/
class SyncFavourites(private val repository: FavouriteDataSource) {

    /**
     * Devuelve la lista de favoritos obtenida del repositorio o el error recibido
     */
    suspend fun execute(service: SyncFavouritesRequestService): Result<Exception, List<FavouriteSharedPreferences>> =
        when (val result = repository.syncFavouritesRemote(service)) {
            is Result.Success<SyncFavouritesService> -> Result.Success(
                    Base64Codec.mapToFavourites(result.value)
                )
            is Result.Failure<Exception> -> result
        }
}
