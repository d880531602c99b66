/*
 * Encrypts each part of a phone number with the caller's public key and sends them to the login
 * data source. Its success value is copied into a RegisterLoginWithError, and a repository failure
 * is returned as it is.
 */
package es.mellania.widget.domain.profile

import app.data.login.LoginDataSource
import app.common.result.Result2
import app.common.result.RsaCipher
import es.mellania.widget.domain.RegisterLoginWithError
import es.mellania.widget.domain.login.AddVerifiedPhoneRequestService

class AddVerifiedPhoneUseCase(private val repository: LoginDataSource) {
    suspend fun execute(params: AddVerifiedService): Result2<Exception, RegisterLoginWithError> {
        val rsaCipher = RsaCipher(0, params.publicKey)
        // Null fields are encrypted as empty strings. completePhone joins prefix and phone with a
        // hyphen, so prefix 34 and phone 600 give "34-600", and a null prefix gives "-600".
        val serviceRequest = AddVerifiedPhoneRequestService(
            keyId = params.keyId,
            phonePrefix = rsaCipher.encrypt(params.prefix ?: ""),
            phone = rsaCipher.encrypt(params.phone ?: ""),
            completePhone = rsaCipher.encrypt("${params.prefix ?: ""}-${params.phone ?: ""}"),
            country = rsaCipher.encrypt(params.country ?: "")
        )
        return when (val repositoryResult = repository.addVerifiedPhone(serviceRequest)) {
            is Result2.Success -> Result2.Success(
                RegisterLoginWithError(
                    success = repositoryResult.value.success,
                    error = repositoryResult.value.error
                )
            )
            is Result2.Failure -> repositoryResult
        }
    }

}
