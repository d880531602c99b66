/*
 * Implements LoginDataSource on top of AccountApi: each call first gets a token from
 * TokenRepository, sends its value with the request, and turns the HTTP response into a Result. A
 * token failure is handed back unchanged, and the API is not called. Any error body is logged
 * under the CORREOS_APP tag. Success requires a successful status and a non-null body; every other
 * response becomes a Failure holding a generic IOException. Only getPublicKey catches exceptions;
 * the other methods let them reach the caller.
 */
package es.mellania.widget.data.correosid

import android.util.Log
import account.api.AccountApi
import app.common.result.Result2 as Result
import app.data.login.LoginDataSource
import app.token.TokenRepository
import es.mellania.widget.domain.commons.PrivateKeyService
import es.mellania.widget.domain.commons.PublicKeyService
import es.mellania.widget.domain.commons.RegisterLoginWithErrorService
import es.mellania.widget.domain.login.AddVerifiedPhoneRequestService
import es.mellania.widget.domain.login.ModifyRequestService
import es.mellania.widget.domain.login.ModifySuccessService
import java.io.IOException

/**
 * loginRepository is the AccountApi client that makes the remote calls, and tokenRepository
 * supplies the token value that each call forwards.
 */
class ProfileRepositoryImpl(
    private val loginRepository : AccountApi,
    private val tokenRepository: TokenRepository) : LoginDataSource {
    override suspend fun getPublicKey():  Result<Exception, PublicKeyService> {
        return try {
            // The token is fetched inside the try, so an exception from fetchToken or from the API
            // call becomes the Failure built in the catch.
            val token = tokenRepository.fetchToken()
            when (token){
                is Result.Success -> {
                    val response = loginRepository.getPublicKey(token.value)
                    val error = response.errorBody()
                    // Logging errorBody does not decide the outcome. The result depends only on isSuccessful and body
                    // below.
                    if (error != null) {
                        Log.e("CORREOS_APP","Error en obtainPublicKey: " + error.string())
                    }
                    val data = response.body()
                    // Success needs both isSuccessful and a non-null body. Otherwise the caller
                    // gets a generic IOException, and the details of errorBody appear only in the log.
                    if(response.isSuccessful && data != null){
                        return Result.Success(data)
                    }
                    return Result.Failure( IOException("Error en la obtencion de la clave pública login"))
                }
                is Result.Failure -> {
                    // The token's own Failure goes back to the caller, so the caller sees the
                    // token error instead of a key error.
                    return token
                }
            }
        } catch (exception: Exception) {
            // Any exception thrown above, including one from reading the error body, is wrapped
            // here rather than thrown.
            Result.Failure( exception)
        }
    }

    override suspend fun addVerifiedPhone(petition : AddVerifiedPhoneRequestService) : Result<Exception, RegisterLoginWithErrorService> {
        // Unlike getPublicKey, there is no try/catch here, so exceptions from fetchToken or
        // addVerifiedPhone reach the caller.
        val token = tokenRepository.fetchToken()
        return when (token) {
            is Result.Success -> {
                // The petition is sent unchanged together with the fetched token value.
                val response = loginRepository.addVerifiedPhone(petition, token.value)
                val error = response.errorBody()
                if (error != null) {
                    Log.e("CORREOS_APP", "Error en addVerifiedPhone: " + error.string())
                }
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    Result.Success(data)
                } else {
                    Result.Failure(IOException("Error en la adición de número de teléfono"))
                }
            }
            is Result.Failure -> {
                // A token failure is returned before any request is sent.
                return token
            }
        }
    }

    override suspend fun modifyLogin(token: String, user: ModifyRequestService): Result<Exception, ModifySuccessService> {
        val fetchToken = tokenRepository.fetchToken()
        return when (fetchToken) {
            is Result.Success -> {
                // Two tokens reach updateUserData: first the caller's token parameter, then the
                // value fetched from tokenRepository.
                val response = loginRepository.updateUserData(token, user, fetchToken.value)
                val error = response.errorBody()
                if (error != null) {
                    Log.e("CORREOS_APP", "Error en modify: " + error.string())
                }
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    Result.Success(data)
                } else {
                    Result.Failure(java.io.IOException("Error en la modificación"))
                }
            }
            is Result.Failure -> {
                // A token failure is the result of the when, and updateUserData is never called.
                fetchToken
            }
        }
    }

    override suspend fun getPrivateKey(keyId: String) : Result<Exception, PrivateKeyService> {
        val token = tokenRepository.fetchToken()
        return when (token){
            is Result.Success -> {
                // keyId is forwarded as given, with no check for an empty value.
                val response = loginRepository.getPrivateKey(keyId, token.value)
                val error = response.errorBody()
                if (error != null) {
                    Log.e("CORREOS_APP","Error en obtainPrivateKey: " + error.string())
                }
                val data = response.body()
                if(response.isSuccessful && data != null){
                    return Result.Success(data)
                }
                // The status and error details appear only in the log above, so the caller cannot
                // tell a rejected request from an empty body.
                return Result.Failure(IOException("Error en la obtencion de la clave privada datos"))
            }
            is Result.Failure -> {
                return token
            }
        }
    }
}
