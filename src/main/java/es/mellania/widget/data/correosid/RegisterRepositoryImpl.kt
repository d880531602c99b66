/*
 * Wraps the registration endpoints of AccountApi so that each call returns a Result2 instead of
 * throwing. Every public method follows the same path: fetch a token from TokenRepository, pass it
 * as the last argument of one AccountApi call, log any error body, and wrap the response. A result
 * counts as Success only when the HTTP response is successful and has a body. Token failures pass
 * straight through, non-success responses become an IOException with a fixed message, and thrown
 * exceptions are caught and wrapped. No state is shared between calls except the two injected
 * dependencies, so the methods can be called in any order.
 */
package es.mellania.widget.data.correosid

import android.util.Log
import account.api.AccountApi
import app.data.register.RegisterDataSource
import app.common.result.Result2
import app.token.TokenRepository
import es.mellania.widget.domain.commons.PublicKeyService
import es.mellania.widget.domain.commons.RegisterLoginSuccessService
import es.mellania.widget.domain.register.RegisterRequestService
import java.io.IOException

/**
 * Implements RegisterDataSource. registerRepository is the AccountApi client and tokenRepository
 * supplies the token each request carries; a token is fetched anew on every call and never cached
 * here.
 */
class RegisterRepositoryImpl(
    private val registerRepository: AccountApi,
    private val tokenRepository: TokenRepository
): RegisterDataSource {


    /**
     * Gets the public key through getPublicKey. The PublicKeyService body is returned unchanged on
     * success.
     */
    override suspend fun getRegisterPublicKey(): Result2<Exception, PublicKeyService> {
        return try {
            // A failed token lookup is returned as is
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            // The token is always the last argument of each AccountApi call in this class.
            val response = registerRepository.getPublicKey(token)
            val body = response.body()
            // With Retrofit, errorBody() is non-null only for non-2xx responses, so this logs only
            // failures. string() reads and closes the body, so it can be read only once, here.
            if (response.errorBody() != null){
                Log.e("WIDGET_APP", "Error en obtainPublicKey: " + response.errorBody()?.string())
            }
            // Both checks are needed: a 2xx response with an empty body gives a null body and ends
            // in Failure, not in a Success with null.
            if (response.isSuccessful && body != null) {
                Result2.Success(body)
            } else {
                Result2.Failure(IOException("Error en la obtencion de la clave pública"))
            }
        } catch (e: Exception) {
            // Network and parsing exceptions end here, so callers only ever see a Failure and
            // never a throw.
            Result2.Failure(e)
        }
    }
    /**
     * Sends username and id to sendPhoneCode and returns its RegisterLoginSuccessService body.
     */
    override suspend fun registerUser(
        username: String,
        id: String
    ): Result2<Exception, RegisterLoginSuccessService> {
        return try {
            // This return leaves registerUser itself, not just the when, so no request is sent
            // without a token.
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            val response = registerRepository.sendPhoneCode(username, id, token)
            val body = response.body()
            if (response.errorBody() != null){
                Log.e("WIDGET_APP", "Error en sendPhoneCode: " + response.errorBody()?.string())
            }
            if (response.isSuccessful && body != null) {
                Result2.Success(body)
            } else {
                // The fixed message replaces the server's error text, which is kept only in the
                // log above.
                Result2.Failure(IOException("Error en la obtencion del codigo de telefono"))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Sends username and id to sendEmailCode; the same token, logging and wrapping steps apply.
     */
    override suspend fun verifyRegisterCode(
        username: String,
        id: String
    ): Result2<Exception, RegisterLoginSuccessService> {
        return try {
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            val response = registerRepository.sendEmailCode(username, id, token)
            val body = response.body()
            if (response.errorBody() != null){
                Log.e("WIDGET_APP", "Error en sendEmailCode: " + response.errorBody()?.string())
            }
            if (response.isSuccessful && body != null) {
                Result2.Success(body)
            } else {
                Result2.Failure(IOException("Error en la obtencion del codigo de email"))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Passes the code and id to verifyCode, which decides whether the code is accepted.
     */
    override suspend fun confirmRegister(
        code: String,
        id: String
    ): Result2<Exception, RegisterLoginSuccessService> {
        return try {
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            val response = registerRepository.verifyCode(code, id, token)
            val body = response.body()
            if (response.errorBody() != null){
                Log.e("WIDGET_APP", "Error en verifyCode: " + response.errorBody()?.string())
            }
            if (response.isSuccessful && body != null) {
                Result2.Success(body)
            } else {
                Result2.Failure(IOException("Error en la verificacion del codigo"))
            }
        } catch (e: Exception){
            Result2.Failure(e)
        }
    }

    /**
     * Sends prefix, phone and id to isPhoneInUse as separate arguments; it does not join or check
     * them here.
     */
    override suspend fun updateRegister(
        prefix: String,
        phone: String,
        id: String
    ): Result2<Exception, RegisterLoginSuccessService> {
        return try {
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            val response = registerRepository.isPhoneInUse(prefix, phone, id, token)
            val body = response.body()
            if (response.errorBody() != null){
                Log.e("WIDGET_APP", "Error en isPhoneInUse: " + response.errorBody()?.string())
            }
            if (response.isSuccessful && body != null) {
                Result2.Success(body)
            } else {
                Result2.Failure(IOException("Error en la obtencion de teléfono en uso"))
            }
        } catch (e: Exception){
            Result2.Failure(e)
        }
    }

    /**
     * Sends the whole RegisterRequestService to register in a single call.
     */
    override suspend fun register(user: RegisterRequestService): Result2<Exception, RegisterLoginSuccessService> {
        return try {
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            val response = registerRepository.register(user, token)
            val body = response.body()
            if (response.errorBody() != null){
                Log.e("WIDGET_APP", "Error en registerAsync: " + response.errorBody()?.string())
            }
            if (response.isSuccessful && body != null) {
                Result2.Success(body)
            } else {
                // For example, a 409 response with an error body is logged first and then reaches
                // this branch as an IOException.
                Result2.Failure(IOException("Error en el registro"))
            }
        } catch (e: Exception){
            Result2.Failure(e)
        }
    }

    /**
     * Sends username and id to isEmailInUse and wraps its body like the other methods.
     */
    override suspend fun resendRegisterCode(
        username: String,
        id: String
    ): Result2<Exception, RegisterLoginSuccessService> {
        return try {
            val token = when (val tokenResult = tokenRepository.fetchToken()) {
                is Result2.Success -> tokenResult.value
                is Result2.Failure -> return tokenResult
            }
            val response = registerRepository.isEmailInUse(username, id, token)
            val body = response.body()
            if (response.errorBody() != null){
                Log.e("WIDGET_APP", "Error en isEmailInUse: " + response.errorBody()?.string())
            }
            if (response.isSuccessful && body != null) {
                Result2.Success(body)
            } else {
                Result2.Failure(IOException("Error en la obtencion de email en uso"))
            }
        } catch (e: Exception){
            // Like every method here, a thrown exception becomes a Failure carrying the original
            // exception.
            Result2.Failure(e)
        }
    }
}
