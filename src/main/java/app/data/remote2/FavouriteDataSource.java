package app.data.remote2;

import app.data.result.Result2;
import app.error.SearchFilter;

import es.mellania.widget.domain.FavouriteSharedPreferences;
import es.mellania.widget.domain.profile.ModifyAliasFavouriteRequestService;
import es.mellania.widget.domain.profile.SaveFavouriteRequestService;
import es.mellania.widget.domain.profile.SaveFavouritesService;
import es.mellania.widget.domain.profile.SyncFavouritesRequestService;
import es.mellania.widget.domain.profile.SyncFavouritesService;

import java.util.List;

import kotlin.coroutines.Continuation;

import w.b.a_2;

/**
 * Favourite data source.
 */
public interface FavouriteDataSource {

    /**
     * Suspend calls: the Object return is the result or COROUTINE_SUSPENDED. Most resume with a
     * Result2 whose first type argument is bounded by Exception.
     */
    Object saveFavourite(
            SaveFavouriteRequestService saveFavouriteRequest, Continuation<? super Result2<? extends Exception,
                    SaveFavouritesService>> continuation);

    /**
     * Syncs only the given id; syncAllFavourites takes no id.
     */
    Object syncFavouritesById(
            String id,
            Continuation<? super Result2<? extends Exception,
                    SyncFavouritesService>> continuation);

    Object syncAllFavourites(Continuation<? super Result2<? extends Exception,
            SyncFavouritesService>> continuation);

    /**
     * Unlike the rest, this call resumes with a_2 over SearchFilter rather than Result2 over
     * Exception. Its request type is the same SaveFavouriteRequestService that saveFavourite uses.
     */
    Object getFavourites(
            SaveFavouriteRequestService getFavouritesRequest, Continuation<? super a_2<?
                            extends SearchFilter,
                    ? extends List<FavouriteSharedPreferences>>> continuation);

    Object modifyFavouriteAlias(
            ModifyAliasFavouriteRequestService modifyAliasFavouriteRequest,
            Continuation<? super Result2<? extends Exception,
                    SaveFavouritesService>> continuation);

    Object syncFavouritesRemote(
            SyncFavouritesRequestService syncFavouritesRequest,
            Continuation<? super Result2<? extends Exception,
                    SyncFavouritesService>> continuation);

    Object loadFavourites(Continuation<? super Result2<? extends Exception,
            SyncFavouritesService>> continuation);
}
