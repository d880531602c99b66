/*
 * Retrofit suspend calls on the user's favourites under v1/userData/favourites: list, rename an
 * alias, sync, save or delete one shipment favourite, or delete them all. Each returns a Response,
 * so an error status comes back as an unsuccessful Response for the caller to check, not as an
 * exception.
 */
package app.network.api

import es.mellania.widget.domain.profile.ModifyAliasFavouriteRequestService
import es.mellania.widget.domain.profile.SaveFavouriteRequestService
import es.mellania.widget.domain.profile.SaveFavouritesService
import es.mellania.widget.domain.profile.SyncFavouritesRequestService
import es.mellania.widget.domain.profile.SyncFavouritesService
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface FavouritesApi {
    @GET("v1/userData/favourites")
    suspend fun getFavourites(): Response<SyncFavouritesService>

    @PATCH("v1/userData/favourites")
    suspend fun modifyFavouriteAlias(@Body favourite: ModifyAliasFavouriteRequestService): Response<SaveFavouritesService>

    /**
     * A null favouriteId drops the query parameter, so the DELETE goes out without it.
     */
    @DELETE("v1/userData/favourites/shipment")
    suspend fun deleteFavouriteShipment(@Query("favouriteId") favouriteId: String?): Response<SyncFavouritesService>

    /**
     * Answers with the same SyncFavouritesService type as getFavourites.
     */
    @POST("v1/userData/favourites/sync")
    suspend fun syncFavourites(@Body user: SyncFavouritesRequestService): Response<SyncFavouritesService>

    @POST("v1/userData/favourites/shipment")
    suspend fun saveFavourite(@Body favourite: SaveFavouriteRequestService): Response<SaveFavouritesService>

    /**
     * Same method, path and body as saveFavourite.
     */
    @POST("v1/userData/favourites/shipment")
    suspend fun addFavourite(@Body favourite: SaveFavouriteRequestService): Response<SaveFavouritesService>

    @DELETE("v1/userData/favourites/shipment")
    suspend fun deleteFavourite(@Query("favouriteId") favouriteId: String?): Response<SyncFavouritesService>

    @DELETE("v1/userData/favourites")
    suspend fun deleteAllFavourites(): Response<SyncFavouritesService>
}
