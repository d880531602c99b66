/*
 * Builds a password-reset request with user, password, prefix code and phone RSA-encrypted under
 * the caller's public key. It sends the request through the auth repository and maps a successful
 * reply with Base64Codec.toRegisterLoginSuccess.
 */
package es.mellania.widget.domain.login

import app.auth.data.AuthRepository
import app.common.result.Result2 as Result
import app.common.result.RsaCipher
import barcode.Base64Codec
import es.mellania.widget.domain.RegisterLoginSuccess

class ResetPasswordUseCase(private val repository: AuthRepository) {
    suspend fun execute(params: ResetPasswordRequest): Result<Exception, RegisterLoginSuccess> {
        // Sensitive fields are encrypted with the given public key; a failed encryption is sent as ""
        val rsaCipher = RsaCipher(0, params.publicKey)
        // The code and id fields are copied as given and are not encrypted.
        val resetPasswordRequest = ResetPasswordRequestService(
            user = rsaCipher.encrypt(params.user) ?: "",
            password = rsaCipher.encrypt(params.password) ?: "",
            code = params.code,
            id = params.id,
            prefixCode = rsaCipher.encrypt(params.prefixCode) ?: "",
            phone = rsaCipher.encrypt(params.phone) ?: ""
        )
        // A repository failure goes back to the caller unchanged, with no retry or re-encryption.
        val result = repository.resetPassword(resetPasswordRequest)
        return when (result) {
            is Result.Success -> Result.Success(Base64Codec.toRegisterLoginSuccess(result.value))
            is Result.Failure -> result
        }
    }
}
