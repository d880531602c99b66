package app.network.api;

import es.mellania.widget.domain.profile.ModifyAliasFavouriteRequestService;
import es.mellania.widget.domain.profile.SaveFavouriteRequestService;
import es.mellania.widget.domain.profile.SaveFavouritesService;
import es.mellania.widget.domain.profile.SyncFavouritesRequestService;
import es.mellania.widget.domain.profile.SyncFavouritesService;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Metadata(
        d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\bf\u0018\u00002\u00020\u0001J#\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0019\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\b\u0010\tJ#\u0010\r\u001a\b\u0012\u0004\u0012\u00020\f0\u00042\b\b\u0001\u0010\u000b\u001a\u00020\nH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\r\u0010\u000eJ#\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\f0\u00042\b\b\u0001\u0010\u000b\u001a\u00020\nH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u000f\u0010\u000eJ#\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\f0\u00042\b\b\u0001\u0010\u000b\u001a\u00020\u0010H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0011\u0010\u0012J%\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\n\b\u0001\u0010\u0014\u001a\u0004\u0018\u00010\u0013H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0015\u0010\u0016J%\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\n\b\u0001\u0010\u0014\u001a\u0004\u0018\u00010\u0013H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0017\u0010\u0016J\u0019\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0018\u0010\t\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0019",
        d2 = {"Lm/a/a/d/h/a/g;", "", "Les/mellania/widget/domain/profile/SyncFavouritesRequestService;", "user", "Lh0/y;", "Les/mellania/widget/domain/profile/SyncFavouritesService;", "h", "(Les/mellania/widget/domain/profile/SyncFavouritesRequestService;Lc0/q/c;)Ljava/lang/Object;", "e", "(Lc0/q/c;)Ljava/lang/Object;", "Les/mellania/widget/domain/profile/SaveFavouriteRequestService;", "favourite", "Les/mellania/widget/domain/profile/SaveFavouritesService;", "f", "(Les/mellania/widget/domain/profile/SaveFavouriteRequestService;Lc0/q/c;)Ljava/lang/Object;", "c", "Les/mellania/widget/domain/profile/ModifyAliasFavouriteRequestService;", "d", "(Les/mellania/widget/domain/profile/ModifyAliasFavouriteRequestService;Lc0/q/c;)Ljava/lang/Object;", "", "favouriteId", "b", "(Ljava/lang/String;Lc0/q/c;)Ljava/lang/Object;", "a", "g", "data_release"},
        mv = {1, 4, 0}
)
public interface FavouritesApi {
    @GET("v1/userData/favourites")
    Object getFavourites(Continuation<? super Response<SyncFavouritesService>> continuation);

    @PATCH("v1/userData/favourites")
    Object modifyFavouriteAlias(@Body ModifyAliasFavouriteRequestService favourite, Continuation<? super Response<SaveFavouritesService>> continuation);

    @DELETE("v1/userData/favourites/shipment")
    Object deleteFavouriteShipment(@Query("favouriteId") String favouriteId, Continuation<? super Response<SyncFavouritesService>> continuation);

    @POST("v1/userData/favourites/sync")
    Object syncFavourites(@Body SyncFavouritesRequestService user, Continuation<? super Response<SyncFavouritesService>> continuation);

    @POST("v1/userData/favourites/shipment")
    Object saveFavourite(@Body SaveFavouriteRequestService favourite, Continuation<? super Response<SaveFavouritesService>> continuation);

    @POST("v1/userData/favourites/shipment")
    Object addFavourite(@Body SaveFavouriteRequestService favourite, Continuation<? super Response<SaveFavouritesService>> continuation);

    @DELETE("v1/userData/favourites/shipment")
    Object deleteFavourite(@Query("favouriteId") String favouriteId, Continuation<? super Response<SyncFavouritesService>> continuation);

    @DELETE("v1/userData/favourites")
    Object deleteAllFavourites(Continuation<? super Response<SyncFavouritesService>> continuation);
}
