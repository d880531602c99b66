package app.data.remote2

import app.common.result.Result2
import app.error.SearchFilter
import arrow.core.Either
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.profile.ModifyAliasFavouriteRequestService
import es.mellania.widget.domain.profile.SaveFavouriteRequestService
import es.mellania.widget.domain.profile.SaveFavouritesService
import es.mellania.widget.domain.profile.SyncFavouritesRequestService
import es.mellania.widget.domain.profile.SyncFavouritesService

/**
 * Favourite data source.
 */
interface FavouriteDataSource {

    /**
     * Most calls resume with a Result2 whose first type argument is an Exception.
     */
    suspend fun saveFavourite(saveFavouriteRequest: SaveFavouriteRequestService): Result2<Exception, SaveFavouritesService>

    /**
     * Syncs only the given id; syncAllFavourites takes no id.
     */
    suspend fun syncFavouritesById(id: String?): Result2<Exception, SyncFavouritesService>

    suspend fun syncAllFavourites(): Result2<Exception, SyncFavouritesService>

    /**
     * Unlike the rest, this call resumes with Either over SearchFilter rather than Result2 over
     * Exception. Its request type is the same SaveFavouriteRequestService that saveFavourite uses.
     */
    suspend fun getFavourites(service: SaveFavouriteRequestService): Either<SearchFilter, List<FavouriteSharedPreferences>>

    suspend fun modifyFavouriteAlias(modifyAliasFavouriteRequest: ModifyAliasFavouriteRequestService): Result2<Exception, SaveFavouritesService>

    suspend fun syncFavouritesRemote(syncFavouritesRequest: SyncFavouritesRequestService): Result2<Exception, SyncFavouritesService>

    suspend fun loadFavourites(): Result2<Exception, SyncFavouritesService>
}
