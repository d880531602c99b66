/*
 * Encrypts the username with the supplied public key, passes it with the user id to registerUser,
 * and maps a success to RegisterLoginSuccess while returning any failure unchanged.
 */
package es.mellania.widget.domain.register

import app.common.result.EmailPhoneCodeCredentials
import app.common.result.Result2
import app.common.result.RsaCipher
import app.data.register.RegisterDataSource
import app.mappers.toRegisterLoginSuccess
import es.mellania.widget.domain.RegisterLoginSuccess

class SendPhoneCodeUseCase(private val repository: RegisterDataSource) {

    suspend fun execute(params: EmailPhoneCodeCredentials): Result2<Exception, RegisterLoginSuccess> {
        // A null encryption result is sent as an empty string, so registerUser is still called.
        val userEnc = RsaCipher(0, params.publicKey).encrypt(params.username).orEmpty()
        val sendPhoneCode = repository.registerUser(userEnc, params.userId)
        return when (sendPhoneCode) {
            is Result2.Success -> Result2.Success(sendPhoneCode.value.toRegisterLoginSuccess())
            is Result2.Failure -> sendPhoneCode
        }
    }

}
