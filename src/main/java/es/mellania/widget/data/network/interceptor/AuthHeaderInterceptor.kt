package es.mellania.widget.data.network.interceptor

import app.common.result.Result2
import app.masterdata.data.MasterDataRepository
import app.network.interceptor.HeaderInterceptor2
import app.token.TokenRepository
import kotlinx.coroutines.runBlocking

/**
 * Adds the backend token of the signed-in (or anonymous) user as the Authorization header; without
 * a token the request goes out without it.
 */
class AuthHeaderInterceptor(
    private val firebaseAuthRepository: TokenRepository,
    private val mostradorRepository: MasterDataRepository?
) : HeaderInterceptor2() {

    override fun headers(): Map<String, String> =
        when (val token = runBlocking { firebaseAuthRepository.fetchToken() }) {
            is Result2.Success -> mapOf("Authorization" to token.value)
            is Result2.Failure -> emptyMap()
        }
}
