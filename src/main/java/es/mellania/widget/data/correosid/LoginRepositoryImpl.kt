/*
 * Wraps the account API calls for login, key retrieval, verification codes, password reset and
 * recent-items sync behind the AuthRepository contract, turning every outcome into a Result2. Each
 * method follows the same sequence: fetch a token from the TokenRepository, stop with that failure
 * if there is none, call one AccountApi endpoint with the token, log any error body, and map the
 * response to Success or to an IOException Failure. Any Exception thrown in that sequence is
 * caught and returned as a Failure instead of propagating. Only login touches the shared
 * StorageRepository, where it records the signed-in user id and flags a change of user.
 */
package es.mellania.widget.data.correosid

import android.util.Log
import account.api.AccountApi
import app.auth.data.AuthRepository
import app.common.result.Result2
import app.common.result.StorageRepository
import app.token.TokenRepository
import barcode.Base64Codec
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
import java.io.IOException

/**
 * The API field is named loginRepository but holds the AccountApi client. tokenRepository supplies
 * the token passed to each endpoint, and preferences is written only by login.
 */
class LoginRepositoryImpl(
    private val loginRepository: AccountApi,
    private val tokenRepository: TokenRepository,
    private val preferences: StorageRepository
) : AuthRepository {

    /**
     * Obtener clave pública de login
     */
    override suspend fun fetchPublicKey(): Result2<Exception, PublicKeyService> {
        return try {
            // A token Failure is returned as is, not wrapped in an IOException, and the endpoint
            // is not called, so the caller receives the token repository's own exception.
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            val response = loginRepository.getPublicKey(token)
            val data = response.body()
            // The error body is read only to write it to the log. The returned Failure carries a
            // fixed message, not the server's text.
            response.errorBody()?.let { error ->
                Log.e("CORREOS_APP", "Error en obtainPublicKey: ${error.string()}")
            }

            // Success needs both isSuccessful and a non-null body. A successful response with no body
            // still becomes an IOException failure.
            if (response.isSuccessful && data != null) {
                Result2.Success(data)
            } else {
                Result2.Failure(IOException("Error en la obtencion de la clave pública login"))
            }
        } catch (e: Exception) {
            // Any exception from the token fetch, the network call or the body handling lands here
            // and becomes the Failure value.
            Result2.Failure(e)
        }
    }

    override suspend fun register(
        username: String,
        id: String
    ): Result2<Exception, RegisterLoginSuccessService> {
        // register, registerByPhone and registerByDocument all return RegisterLoginSuccessService,
        // each from a different endpoint, with the same token, logging and mapping steps.
        return try {
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            // The username and id go to sendPhoneCode. The response is mapped exactly as in
            // fetchPublicKey.
            val response = loginRepository.sendPhoneCode(username, id, token)
            val data = response.body()
            response.errorBody()?.let { error ->
                Log.e("CORREOS_APP", "Error en sendPhoneCode: ${error.string()}")
            }

            if (response.isSuccessful && data != null) {
                Result2.Success(data)
            } else {
                Result2.Failure(IOException("Error en la obtencion del codigo de telefono"))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun registerByPhone(
        username: String,
        id: String
    ): Result2<Exception, RegisterLoginSuccessService> {
        return try {
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            // This variant calls sendEmailCode with the same two arguments as register and yields
            // the same result type.
            val response = loginRepository.sendEmailCode(username, id, token)
            val data = response.body()
            response.errorBody()?.let { error ->
                Log.e("CORREOS_APP", "Error en sendEmailCode: ${error.string()}")
            }

            if (response.isSuccessful && data != null) {
                Result2.Success(data)
            } else {
                Result2.Failure(IOException("Error en la obtencion del codigo de email"))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun registerByDocument(
        code: String,
        id: String
    ): Result2<Exception, RegisterLoginSuccessService> {
        return try {
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            // The code and id are passed to verifyCode. A successful response with a body yields
            // the success value, and anything else yields a Failure.
            val response = loginRepository.verifyCode(code, id, token)
            val data = response.body()
            response.errorBody()?.let { error ->
                Log.e("CORREOS_APP", "Error en verifyCode: ${error.string()}")
            }

            if (response.isSuccessful && data != null) {
                Result2.Success(data)
            } else {
                Result2.Failure(IOException("Error en la verificacion del codigo"))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Obtener clave privada asociada a un identificador
     */
    override suspend fun fetchPrivateKey(keyId: String): Result2<Exception, PrivateKeyService> {
        return try {
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            val response = loginRepository.getPrivateKey(keyId, token)
            response.errorBody()?.let { error ->
                Log.e("CORREOS_APP", "Error en obtainPrivateKey: ${error.string()}")
            }

            // Success here depends only on isSuccessful. If the body is null, the !! throws, and
            // the catch below returns that exception as the Failure.
            if (response.isSuccessful) {
                Result2.Success(response.body()!!)
            } else {
                Result2.Failure(IOException("Error en la obtencion de la clave privada datos"))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * This key is requested separately from fetchPublicKey, through getPasswordPublicKey. Both
     * return a PublicKeyService.
     */
    override suspend fun refreshPublicKey(): Result2<Exception, PublicKeyService> {
        return try {
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            // The token, logging and mapping steps match fetchPublicKey. Only the endpoint and the
            // failure message differ.
            val response = loginRepository.getPasswordPublicKey(token)
            val data = response.body()
            response.errorBody()?.let { error ->
                Log.e("CORREOS_APP", "Error en obtainPasswordPublicKey: ${error.string()}")
            }

            if (response.isSuccessful && data != null) {
                Result2.Success(data)
            } else {
                Result2.Failure(IOException("Error en la obtencion de la clave pública para la contrasena"))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Inicio de sesión; guarda el identificador del usuario o lo borra si falla
     */
    override suspend fun login(
        user: LoginRequestService
    ): Result2<Exception, LoginSuccessService> {
        return try {
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            // A token failure or an exception thrown by signIn returns before any preference is
            // written, so neither stored id changes in those cases.
            val response = loginRepository.signIn(user, token)
            val responseData = response.body()
            response.errorBody()?.let { error ->
                Log.e("CORREOS_APP", "Error en signIn: ${error.string()}")
            }

            // userId is saved on this branch and cleared on the failure branch. A failed or
            // bodiless response leaves notificationUserId as it was before the call.
            if (response.isSuccessful && responseData != null) {
                // A missing sessionData or userId becomes an empty id. An empty id skips the
                // user-switch check below but is still saved to both keys.
                val newId = responseData.sessionData?.userId ?: ""
                // Identificador guardado previamente, o vacío si no hay ninguno
                val oldUserId = Base64Codec.decodeWithFallback(
                    preferences.readString("notificationUserId"),
                    { "" },
                    { it }
                )

                // Detección de cambio de usuario
                if (newId.isNotEmpty() && oldUserId.isNotEmpty() && newId != oldUserId) {
                    preferences.putValue("multipleUser", "true")
                }

                // Both keys receive the same id, so after a successful login the value the next
                // login compares against equals this session's id.
                preferences.saveValue("userId", newId)
                preferences.saveValue("notificationUserId", newId)

                Result2.Success(responseData)
            } else {
                preferences.saveValue("userId", "")
                // The HTTP status code goes into the message. For example, a 401 response yields
                // "Error en el login: 401", which lets callers distinguish statuses from the
                // message text.
                Result2.Failure(IOException("Error en el login: ${response.code()}"))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }

    }

    override suspend fun syncRecents(
        user: SyncRecentsRequestService
    ): Result2<Exception, SyncRecentsService> {
        return try {
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            // The sync request is forwarded unchanged. The server's SyncRecentsService is returned
            // only when the call succeeds with a body.
            val response = loginRepository.syncRecents(user, token)
            val data = response.body()
            response.errorBody()?.let { error ->
                Log.e("CORREOS_APP", "Error en syncRecents: ${error.string()}")
            }

            if (response.isSuccessful && data != null) {
                Result2.Success(data)
            } else {
                Result2.Failure(IOException("Error al sincronizar las recientes"))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun saveRecent(
        recent: SaveRecentRequestService
    ): Result2<Exception, SaveRecentsService> {
        return try {
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            val response = loginRepository.saveRecent(recent, token)
            val data = response.body()
            response.errorBody()?.let { error ->
                Log.e("CORREOS_APP", "Error en saveRecent: ${error.string()}")
            }

            if (response.isSuccessful && data != null) {
                Result2.Success(data)
            } else {
                // The failure message embeds recent.text, so it names the item whose save failed.
                Result2.Failure(IOException("Error al guardar la reciente ${recent.text}"))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun resetPassword(
        user: ResetPasswordRequestService
    ): Result2<Exception, RegisterLoginSuccessService> {
        return try {
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            // The mapping matches the other calls. The result type is the same one the
            // code-sending and verification methods return.
            val response = loginRepository.resetPassword(user, token)
            val responseData = response.body()
            response.errorBody()?.let { error ->
                Log.e("CORREOS_APP", "Error en resetPassword: ${error.string()}")
            }

            if (response.isSuccessful && responseData != null) {
                Result2.Success(responseData)
            } else {
                Result2.Failure(IOException("Error en el reseteo del password"))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }
}
