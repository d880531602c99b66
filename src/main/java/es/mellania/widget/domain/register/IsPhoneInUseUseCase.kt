/*
 * Encrypts the phone prefix and number with an RSA cipher built from the caller's public key. It
 * sends both with the registration id to the data source's updateRegister call. Success is mapped
 * to RegisterLoginSuccess, and failure is returned unchanged.
 */
package es.mellania.widget.domain.register

import app.common.result.Result2
import app.common.result.RsaCipher as EncriptRsa
import app.data.register.RegisterDataSource
import app.mappers.toRegisterLoginSuccess
import es.mellania.widget.domain.RegisterLoginSuccess

class IsPhoneInUseUseCase(private val repository: RegisterDataSource) {
    suspend fun execute(
        params: RegisterPhoneUsedService
    ): Result2<Exception, RegisterLoginSuccess> {
        // One cipher instance serves both values, and each null result falls back to an empty
        // string.
        val encrypt = EncriptRsa(0, params.publicKey)
        val prefix = encrypt.encrypt(params.prefix) ?: ""
        val phone = encrypt.encrypt(params.phone) ?: ""
        val response = repository.updateRegister(
            prefix = prefix,
            phone = phone,
            id = params.id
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
