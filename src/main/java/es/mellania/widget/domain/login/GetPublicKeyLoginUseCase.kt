/*
 * Fetches the public key from the auth repository and converts a successful value with
 * Base64Codec.toPublicKeyApp, while a failure is returned as it is, without conversion.
 */
package es.mellania.widget.domain.login

import app.auth.data.AuthRepository
import app.common.result.Result2 as Result
import barcode.Base64Codec
import es.mellania.widget.domain.PublicKeyApp

class GetPublicKeyLoginUseCase(private val repository: AuthRepository) {
    suspend fun execute(): Result<Exception, PublicKeyApp> {
        val result = repository.fetchPublicKey()
        return when (result) {
            is Result.Success -> Result.Success(Base64Codec.toPublicKeyApp(result.value))
            is Result.Failure -> result
        }
    }
}
