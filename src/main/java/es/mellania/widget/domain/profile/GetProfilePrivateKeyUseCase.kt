/*
 * Asks the login data source for a private key with the given string and wraps the key in a
 * PrivateKeyApp, passing any failure back unchanged.
 */
package es.mellania.widget.domain.profile

import app.data.login.LoginDataSource
import app.common.result.Result2
import es.mellania.widget.domain.PrivateKeyApp

class GetProfilePrivateKeyUseCase(private val repository: LoginDataSource) {

    suspend fun execute(params: String): Result2<Exception, PrivateKeyApp> {
        // Only the privateKey field of the repository value is carried over.
        return when (val repositoryResult = repository.getPrivateKey(params)) {
            is Result2.Success -> Result2.Success(
                PrivateKeyApp(
                    privateKey = repositoryResult.value.privateKey
                )
            )
            is Result2.Failure -> repositoryResult
        }
    }
}
