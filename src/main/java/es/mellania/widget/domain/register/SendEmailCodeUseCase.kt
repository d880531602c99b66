/*
 * Encrypts the username with an RSA cipher built from the credentials' public key. It calls the
 * data source's verifyRegisterCode with that value, passing params.userId as the code argument. A
 * success is mapped to RegisterLoginSuccess, and a failure is returned unchanged.
 */
package es.mellania.widget.domain.register

import app.common.result.EmailPhoneCodeCredentials
import app.common.result.Result2
import app.common.result.RsaCipher as EncriptRsa
import app.data.register.RegisterDataSource
import app.mappers.toRegisterLoginSuccess
import es.mellania.widget.domain.RegisterLoginSuccess

class SendEmailCodeUseCase(private  val repository: RegisterDataSource) {
    suspend fun execute(
        params: EmailPhoneCodeCredentials
    ): Result2<Exception, RegisterLoginSuccess> {
        val encrypt = EncriptRsa(0, params.publicKey)
        // A null encryption result becomes an empty string, so the verify request is sent
        // regardless.
        val usernameEncrypted = encrypt.encrypt(params.username) ?: ""
        val response = repository.verifyRegisterCode(
            userNameEncrypted = usernameEncrypted,
            code = params.userId
        )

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
