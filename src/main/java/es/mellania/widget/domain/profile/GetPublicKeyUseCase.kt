/*
 * Fetches the public key from the login data source and converts it into a PublicKeyApp, passing
 * any failure back unchanged.
 */
package es.mellania.widget.domain.profile

import barcode.Base64Codec
import app.data.login.LoginDataSource
import app.common.result.Result2
import es.mellania.widget.domain.PublicKeyApp

class GetPublicKeyUseCase(private val repository: LoginDataSource) {

    suspend fun execute(): Result2<Exception, PublicKeyApp> {
        // The whole service value goes to Base64Codec.toPublicKeyApp, which does all the mapping.
        return when (val repositoryResult = repository.getPublicKey()) {
            is Result2.Success -> Result2.Success(
                Base64Codec.toPublicKeyApp(
                    publicKeyService = repositoryResult.value
                )
            )
            is Result2.Failure -> repositoryResult
        }
    }
}
