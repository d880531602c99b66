/*
 * Suspend calls of the login flow: fetch the public key or a private key by its id, add a verified
 * phone, and modify a login. Each call resumes with a Result2 that holds either an Exception for a
 * failure or the service's response.
 */
package app.data.login

import app.common.result.Result2
import es.mellania.widget.domain.commons.PrivateKeyService
import es.mellania.widget.domain.commons.PublicKeyService
import es.mellania.widget.domain.commons.RegisterLoginWithErrorService
import es.mellania.widget.domain.login.AddVerifiedPhoneRequestService
import es.mellania.widget.domain.login.ModifyRequestService
import es.mellania.widget.domain.login.ModifySuccessService

interface LoginDataSource {

    /**
     * Takes no argument, unlike getPrivateKey, which needs a key id.
     */
    suspend fun getPublicKey(): Result2<Exception, PublicKeyService>

    suspend fun addVerifiedPhone(addVerifiedPhoneRequestService: AddVerifiedPhoneRequestService): Result2<Exception, RegisterLoginWithErrorService>

    /**
     * login comes before the request object, and the call resumes with ModifySuccessService.
     */
    suspend fun modifyLogin(login: String, modifyRequestService: ModifyRequestService): Result2<Exception, ModifySuccessService>

    suspend fun getPrivateKey(keyId: String): Result2<Exception, PrivateKeyService>
}
