package app.mappers

import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.RegisterLoginSuccess
import es.mellania.widget.domain.commons.RegisterLoginSuccessService
import es.mellania.widget.domain.profile.SaveFavouritesService
import es.mellania.widget.domain.profile.SyncFavouritesService

/**
 * Un success ausente cuenta como false.
 */
fun RegisterLoginSuccessService.toRegisterLoginSuccess(): RegisterLoginSuccess = RegisterLoginSuccess(success ?: false)

fun SyncFavouritesService.toFavouriteList(): List<FavouriteSharedPreferences> = favourites.toFavourites()

fun SaveFavouritesService.toFavourites(): List<FavouriteSharedPreferences> = favourites.toFavourites()

/**
 * Cada favorito de la nube pasa a preferencias con su código como value; una lista ausente da
 * una lista vacía.
 */
private fun List<SyncFavouritesService.Favourite>?.toFavourites(): List<FavouriteSharedPreferences> =
    orEmpty().map { FavouriteSharedPreferences(it.code.orEmpty(), it.description, it.id) }
