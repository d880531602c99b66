/*
 * Exposes thin wrappers over Kotlin mappers as static methods that Java can call. They fold a
 * Result2 into one value, and turn favourites, public key, login and profile service objects into
 * domain models. None of them keeps state.
 */
package barcode

import app.common.result.Result2
import app.common.result.fold
import app.mappers.toFavouriteList
import app.mappers.toFavourites
import app.mappers.toRegisterLoginSuccess
import app.mobile.widget.mapper.UserProfile
import app.mobile.widget.mapper.toProfile
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.domain.RegisterLoginSuccess
import es.mellania.widget.domain.commons.PublicKeyService
import es.mellania.widget.domain.commons.RegisterLoginSuccessService
import es.mellania.widget.domain.profile.SaveFavouritesService
import es.mellania.widget.domain.profile.SyncFavouritesService

/**
 * Funciones de ayuda para el código Java y Kotlin que las llama como estáticas.
 */
object Base64Codec {

    /**
     * Hands both lambdas to Result2.fold and returns what it gives; decodeWithFallback below does
     * exactly the same.
     */
    @JvmStatic
    fun <F, S, R> fold(result: Result2<F, S>, default: (F) -> R, block: (S) -> R): R = result.fold(default, block)

    @JvmStatic
    fun <F, S, R> decodeWithFallback(result: Result2<F, S>, default: (F) -> R, block: (S) -> R): R =
        result.fold(default, block)

    /**
     * Overloaded by parameter type: the sync service maps through toFavouriteList, and the save
     * service below through toFavourites.
     */
    @JvmStatic
    fun toFavouriteList(service: SyncFavouritesService): List<FavouriteSharedPreferences> = service.toFavouriteList()

    @JvmStatic
    fun toFavouriteList(service: SaveFavouritesService): List<FavouriteSharedPreferences> = service.toFavourites()

    /**
     * Gives the same mapping as the SyncFavouritesService overload of toFavouriteList.
     */
    @JvmStatic
    fun mapToFavourites(service: SyncFavouritesService): List<FavouriteSharedPreferences> = service.toFavouriteList()

    /**
     * A null id or public key becomes an empty string, so the result never holds nulls.
     */
    @JvmStatic
    fun toPublicKeyApp(publicKeyService: PublicKeyService): PublicKeyApp =
        PublicKeyApp(publicKeyService.id.orEmpty(), publicKeyService.publicKey.orEmpty())

    @JvmStatic
    fun toRegisterLoginSuccess(service: RegisterLoginSuccessService): RegisterLoginSuccess = service.toRegisterLoginSuccess()

    /** The session's profile as a shipment's sender. */
    @JvmStatic
    fun toProfile(profile: LoginSuccess.SessionData.Profile): UserProfile = profile.toProfile()
}
