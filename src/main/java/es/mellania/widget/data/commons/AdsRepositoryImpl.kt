/*
 * Fetches advertising banners in two steps: it gets a token from the token repository, then passes
 * it to the remote service. A failed token lookup, an unsuccessful or bodiless response, and any
 * thrown exception all end in the same IOException Failure, so callers cannot tell the causes
 * apart.
 */
package es.mellania.widget.data.commons

import app.widget.core.data.remote.AdsRemoteService
import ads.AdsRepository
import app.common.result.Result2 as Result
import app.token.TokenRepository
import es.mellania.widget.domain.AdsResponse
import java.io.IOException

class AdsRepositoryImpl(
    private val adsRepository: AdsRemoteService,
    private val tokenRepository: TokenRepository,
) : AdsRepository {
    override suspend fun requestBanners(): Result<Exception, AdsResponse> {
        return try {
            when (val resultToken = tokenRepository.fetchToken()) {
                is Result.Success -> {
                    // The token is only used once its lookup has succeeded.
                    val anunciosResponse = adsRepository.fetchBanners(resultToken.value, true)
                    // takeIf keeps the body only for a successful HTTP status, so an error status
                    // and a null body both reach the elvis Failure.
                    anunciosResponse.body()?.takeIf { anunciosResponse.isSuccessful }?.let { result ->
                        Result.Success(result)
                    } ?: Result.Failure(IOException("Error en la obtención de banners publicitarios"))
                }

                is Result.Failure -> Result.Failure(IOException("Error en la obtención de banners publicitarios"))
            }
        } catch (ex: Exception) {
            // The caught exception's detail is dropped.
            Result.Failure(IOException("Error en la obtención de banners publicitarios"))
        }
    }
}
