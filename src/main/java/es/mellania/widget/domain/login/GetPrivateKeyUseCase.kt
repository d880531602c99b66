/*
 * Fetches a private key from the auth repository for the given string and wraps it in a
 * PrivateKeyApp, while a failure result is passed back unchanged.
 */
package es.mellania.widget.domain.login

import app.auth.data.AuthRepository
import app.common.result.Result2 as Result
import es.mellania.widget.domain.PrivateKeyApp

class GetPrivateKeyUseCase(private val repository: AuthRepository) {
    suspend fun execute(params: String): Result<Exception, PrivateKeyApp> {
        val result = repository.fetchPrivateKey(params)
        return when (result) {
            is Result.Success -> {
                // Only the privateKey field of the repository value is carried over.
                val privateKey = PrivateKeyApp(result.value.privateKey)
                Result.Success(privateKey)
            }
            is Result.Failure -> result
        }
    }
}
