/*
 * Encrypts the username with RSA under the supplied public key and sends it, with the user id,
 * through the repository's register call. A successful reply is converted into a
 * RegisterLoginSuccess by Base64Codec, and a failure is returned unchanged.
 */
package es.mellania.widget.domain.login

import app.auth.data.AuthRepository
import app.common.result.EmailPhoneCodeCredentials
import app.common.result.Result2
import app.common.result.RsaCipher
import barcode.Base64Codec
import es.mellania.widget.domain.RegisterLoginSuccess

class SendPhoneCodePasswordUseCase(
    private val repository: AuthRepository,
) {

    suspend fun execute(
        params: EmailPhoneCodeCredentials
    ): Result2<Exception, RegisterLoginSuccess> {
        // If encryption returns null, the call goes ahead with an empty string.
        val encrypted = RsaCipher(0, params.publicKey).encrypt(params.username) ?: ""
        return when (val result = repository.register(encrypted, params.userId)) {
            is app.common.result.Result2.Success -> Result2.Success(
                value = Base64Codec.toRegisterLoginSuccess(result.value)
            )
            is app.common.result.Result2.Failure -> result
        }
    }

}
