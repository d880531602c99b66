/*
 * Declares the suspend calls behind sign-in and sign-up: key retrieval, three registration
 * variants, login, password reset, and syncing or saving recents. Callers must be inside a
 * coroutine.
 */
package app.auth.data

import app.common.result.Result2
import es.mellania.widget.domain.commons.PrivateKeyService
import es.mellania.widget.domain.commons.PublicKeyService
import es.mellania.widget.domain.commons.RegisterLoginSuccessService
import es.mellania.widget.domain.login.LoginRequestService
import es.mellania.widget.domain.login.LoginSuccessService
import es.mellania.widget.domain.login.ResetPasswordRequestService
import es.mellania.widget.domain.profile.SaveRecentRequestService
import es.mellania.widget.domain.profile.SaveRecentsService
import es.mellania.widget.domain.profile.SyncRecentsRequestService
import es.mellania.widget.domain.profile.SyncRecentsService

/**
 * Each call returns a Result2 whose Exception side carries failure and whose other side carries
 * the service payload.
 */
interface AuthRepository {
    suspend fun fetchPublicKey(): Result2<Exception, PublicKeyService>

    /**
     * The three register variants take the same username and password pair and resolve to the same
     * payload, so only the method picked separates them.
     */
    suspend fun register(username: String, password: String): Result2<Exception, RegisterLoginSuccessService>

    suspend fun registerByPhone(username: String, password: String): Result2<Exception, RegisterLoginSuccessService>

    suspend fun registerByDocument(username: String, password: String): Result2<Exception, RegisterLoginSuccessService>

    /**
     * Takes the id of the key to fetch; it is the only key call that needs an argument.
     */
    suspend fun fetchPrivateKey(keyId: String): Result2<Exception, PrivateKeyService>

    /**
     * Resolves to the same PublicKeyService payload as fetchPublicKey.
     */
    suspend fun refreshPublicKey(): Result2<Exception, PublicKeyService>

    suspend fun login(loginRequestService: LoginRequestService): Result2<Exception, LoginSuccessService>

    suspend fun syncRecents(syncRecentsRequestService: SyncRecentsRequestService): Result2<Exception, SyncRecentsService>

    suspend fun saveRecent(saveRecentRequestService: SaveRecentRequestService): Result2<Exception, SaveRecentsService>

    /**
     * Resolves to the registration payload type, not to a reset-specific one.
     */
    suspend fun resetPassword(resetPasswordRequestService: ResetPasswordRequestService): Result2<Exception, RegisterLoginSuccessService>
}
