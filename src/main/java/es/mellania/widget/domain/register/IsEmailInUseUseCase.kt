/*
 * Encrypts the username with an RSA cipher built from the caller's public key. It then asks the
 * data source to resend the registration code for that id and maps a successful response to
 * RegisterLoginSuccess.
 */
package es.mellania.widget.domain.register

import app.common.result.Result2
import app.data.register.RegisterDataSource
import app.common.result.RsaCipher as EncriptRsa
import app.mappers.toRegisterLoginSuccess
import es.mellania.widget.domain.RegisterLoginSuccess

class IsEmailInUseUseCase(private val repository: RegisterDataSource) {
    suspend fun execute(
        params: RegisterEmailUsedService
    ): Result2<Exception, RegisterLoginSuccess> {
        val userNameEncrypted = EncriptRsa(0, params.publicKey)
        // If encryption returns null, an empty string is sent in its place, so the request is
        // still made.
        val response = repository.resendRegisterCode(
            userNameEncrypted = userNameEncrypted.encrypt(params.username) ?: "",
            id = params.id
        )

        // A Failure passes through unchanged, keeping the data source's exception.
        return when (response) {
            is Result2.Success -> {
                Result2.Success(
                    response.value.toRegisterLoginSuccess()
                )
            }

            is Result2.Failure -> response
        }
    }
}
