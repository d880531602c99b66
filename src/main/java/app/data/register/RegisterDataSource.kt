/*
 * Declares the suspend registration steps: getting the public key, creating the user, verifying,
 * confirming or resending a code, and updating the phone. Every call resolves to a Result2 with an
 * Exception failure side.
 */
package app.data.register

import app.common.result.Result2
import es.mellania.widget.domain.commons.PublicKeyService
import es.mellania.widget.domain.commons.RegisterLoginSuccessService
import es.mellania.widget.domain.register.RegisterRequestService

interface RegisterDataSource {

    suspend fun getRegisterPublicKey(): Result2<Exception, PublicKeyService>

    suspend fun registerUser(login: String, password: String): Result2<Exception, RegisterLoginSuccessService>

    /**
     * Takes the username already encrypted, as resendRegisterCode does, while registerUser and
     * confirmRegister take a login argument.
     */
    suspend fun verifyRegisterCode(userNameEncrypted: String, code: String): Result2<Exception, RegisterLoginSuccessService>

    suspend fun confirmRegister(login: String, code: String): Result2<Exception, RegisterLoginSuccessService>

    suspend fun updateRegister(prefix: String, phone: String, id: String): Result2<Exception, RegisterLoginSuccessService>

    suspend fun register(bodyRequest: RegisterRequestService): Result2<Exception, RegisterLoginSuccessService>

    suspend fun resendRegisterCode(userNameEncrypted: String, id: String): Result2<Exception, RegisterLoginSuccessService>
}
