/*
 * Submits a full registration by building a RegisterRequestService from the params. The code, id,
 * four rgpd flags and tyc are sent as given, while password, phone, prefix and username are
 * RSA-encrypted with the caller's public key. The data source's register result is mapped to
 * RegisterLoginSuccess on success and passed through on failure.
 */
package es.mellania.widget.domain.register

import app.common.result.Result2
import app.common.result.RsaCipher as EncriptRsa
import app.data.register.RegisterDataSource
import app.mappers.toRegisterLoginSuccess
import es.mellania.widget.domain.RegisterLoginSuccess

class RegisterUseCase(private val repository: RegisterDataSource) {
    suspend fun execute(params: RegisterService): Result2<Exception, RegisterLoginSuccess> {
        // run makes params the receiver for the field names below, and the return inside the block
        // ends execute itself.
        params.run {
            val encrypt = EncriptRsa(0, params.publicKey)
            // Each encrypted field falls back to an empty string on a null cipher result, and
            // prefixPhone is what fills the prefix field.
            val response = repository.register(
                bodyRequest = RegisterRequestService(
                    code = code,
                    id = id,
                    rgpd_id_1 = isRgpdId1,
                    rgpd_id_2 = isRgpdId2,
                    rgpd_id_3 = isRgpdId3,
                    rgpd_id_4 = isRgpdId4,
                    tyc = isTermsAndConditionsAccepted,
                    password = encrypt.encrypt(password) ?: "",
                    phone = encrypt.encrypt(phone) ?: "",
                    prefix = encrypt.encrypt(prefixPhone) ?: "",
                    username = encrypt.encrypt(username) ?: ""
                )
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
}
