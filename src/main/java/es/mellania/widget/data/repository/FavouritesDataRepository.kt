/*
 * Wraps each favourites HTTP call in a result type so callers get a value or an error instead of
 * an exception. Every method makes exactly one call on the shared FavouritesApi, reads the body
 * once, and counts a response as a success only when it is successful and its body is non-null.
 * Other responses become failures with a fixed Spanish message, and caught exceptions become
 * failures too. The methods keep no state between calls, so they can be called in any order.
 */
package es.mellania.widget.data.repository

import app.network.api.FavouritesApi
import app.core.widget.domain.error.DomainException
import app.data.remote2.FavouriteDataSource
import app.common.result.Result2 as Outcome
import barcode.Base64Codec
import app.error.SearchFilter
import arrow.core.Either
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.profile.ModifyAliasFavouriteRequestService
import es.mellania.widget.domain.profile.SaveFavouriteRequestService
import es.mellania.widget.domain.profile.SaveFavouritesService
import es.mellania.widget.domain.profile.SyncFavouritesRequestService
import es.mellania.widget.domain.profile.SyncFavouritesService
import java.io.IOException

/**
 * The injected API is the only field, and every method reads it without changing it.
 */
class FavouritesDataRepository(
    private val favouritesService: FavouritesApi
) : FavouriteDataSource {
    /**
     * Sends the request through the API's saveFavourite call and decodes the body into a list.
     * Unlike the other methods, it returns an Either whose Left holds a SearchFilter.NamedFilter.
     */
    override suspend fun getFavourites(favourite: SaveFavouriteRequestService): Either<SearchFilter, List<FavouriteSharedPreferences>> {
        return try {
            val response = favouritesService.saveFavourite(favourite)
            val success = response.body()
            // Both checks are needed: a 200 with a null body fails here, and so does a 404 that
            // has a body.
            if (response.isSuccessful && success != null) {
                // The favourites list is decoded from the response body here. If decoding throws,
                // the catch below reports the exception's message.
                val favouritesList = Base64Codec.toFavouriteList(success)
                Either.Right(favouritesList)
            } else {
                Either.Left(SearchFilter.NamedFilter(value = "Error al guardar el favorito ${favourite.shipmentCode}"))
            }

        } catch (e: Exception) {
            // e.message may be null, so the failure can carry no message.
            Either.Left(SearchFilter.NamedFilter(value = e.message))
        }
    }

    /**
     * This method is not an override of the data source. It passes the nullable id straight to
     * deleteFavourite and reports errors as DomainException instead of Exception.
     */
    suspend fun deleteIxlelioFromFavourites(favouriteId: String?): Outcome<DomainException, SyncFavouritesService> {
        return try {
            val response = favouritesService.deleteFavourite(favouriteId)
            val success = response.body()
            if (response.isSuccessful && success != null) {
                Outcome.Success(success)
            } else {
                val exception =
                    DomainException.TextException("Error al eliminar el favorito ${favouriteId}")
                Outcome.Failure(exception)
            }
        } catch (e: Exception) {
            Outcome.Failure(DomainException.GenericError(message = e.message))
        }
    }

    /**
     * A failed response becomes an IOException. Callers therefore cannot tell it from a thrown
     * IOException by type alone.
     */
    override suspend fun saveFavourite(favourite: SaveFavouriteRequestService): Outcome<Exception, SaveFavouritesService> {
        return try {
            val response = favouritesService.addFavourite(favourite)
            val success = response.body()
            if (response.isSuccessful && success != null) {
                Outcome.Success(success)
            } else {
                val exception =
                    IOException("Error al guardar el favorito ${favourite.shipmentCode}")
                Outcome.Failure(exception)
            }
        } catch (e: Exception) {
            // The thrown exception is passed through unchanged rather than wrapped, unlike the
            // DomainException method above.
            Outcome.Failure(e)
        }
    }

    /**
     * Calls deleteFavouriteShipment with the id exactly as given, null included.
     */
    override suspend fun syncFavouritesById(
        favouriteId: String?
    ): Outcome<Exception, SyncFavouritesService> {
        return try {
            val response = favouritesService.deleteFavouriteShipment(favouriteId)
            val success = response.body()
            if (response.isSuccessful && success != null) {
                Outcome.Success(success)
            } else {
                val exception =
                    IOException("Error al eliminar el favorito ${favouriteId}")
                Outcome.Failure(exception)
            }
        } catch (e: Exception) {
            Outcome.Failure(e)
        }
    }

    /**
     * Takes no arguments and calls deleteAllFavourites. The result has the same
     * SyncFavouritesService type as the single-item calls.
     */
    override suspend fun syncAllFavourites(): Outcome<Exception, SyncFavouritesService> {
        return try {
            val response = favouritesService.deleteAllFavourites()
            val success = response.body()
            if (response.isSuccessful && success != null) {
                Outcome.Success(success)
            } else {
                val exception = IOException("Error al eliminar los favoritos")
                Outcome.Failure(exception)
            }
        } catch (e: Exception) {
            Outcome.Failure(e)
        }
    }

    /**
     * Calls the API's getFavourites and returns the body as it arrives, without the Base64Codec
     * decoding used in the first method.
     */
    override suspend fun loadFavourites(): Outcome<Exception, SyncFavouritesService> {
        return try {
            val response = favouritesService.getFavourites()
            val success = response.body()
            if (response.isSuccessful && success != null) {
                Outcome.Success(success)
            } else {
                val exception = IOException("Error al obtener los favoritos")
                Outcome.Failure(exception)
            }
        } catch (e: Exception) {
            Outcome.Failure(e)
        }
    }

    /**
     * The error message identifies the favourite by the request's favouriteId, not by a shipment
     * code.
     */
    override suspend fun modifyFavouriteAlias(favourite: ModifyAliasFavouriteRequestService): Outcome<Exception, SaveFavouritesService> {
        return try {
            val response = favouritesService.modifyFavouriteAlias(favourite)
            val success = response.body()
            if (response.isSuccessful && success != null) {
                Outcome.Success(success)
            } else {
                val exception =
                    IOException("Error al modificar el favorito ${favourite.favouriteId}")
                Outcome.Failure(exception)
            }
        } catch (e: Exception) {
            Outcome.Failure(e)
        }
    }

    /**
     * Sends the user request to syncFavourites. Its error message includes nothing from the
     * request.
     */
    override suspend fun syncFavouritesRemote(user: SyncFavouritesRequestService): Outcome<Exception, SyncFavouritesService> {
        return try {
            val response = favouritesService.syncFavourites(user)
            val success = response.body()
            if (response.isSuccessful && success != null) {
                Outcome.Success(success)
            } else {
                val exception = IOException("Error al sincronizar los favoritos")
                Outcome.Failure(exception)
            }
        } catch (e: Exception) {
            Outcome.Failure(e)
        }
    }
}
