/*
 * Asks the auth repository to refresh the public key, where GetPublicKeyLoginUseCase only fetches
 * it, then converts success with Base64Codec.toPublicKeyApp and passes failures through unchanged.
 */
package es.mellania.widget.domain.login

import app.auth.data.AuthRepository
import app.common.result.Result2 as Result
import barcode.Base64Codec
import es.mellania.widget.domain.PublicKeyApp

class GetPublicKeyPasswordUseCase(private val repository: AuthRepository) {
    suspend fun execute(): Result<Exception, PublicKeyApp> {
        val result = repository.refreshPublicKey()
        return when (result) {
            is Result.Success -> Result.Success(Base64Codec.toPublicKeyApp(result.value))
            is Result.Failure -> result
        }
    }
}
