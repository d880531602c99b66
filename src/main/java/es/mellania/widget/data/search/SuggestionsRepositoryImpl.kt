/*
 * Fetches address suggestions and their coordinates from SuggestionsDataSource, with each call
 * first obtaining a token from TokenRepository and passing it along. Both methods take the same
 * path. A failed token result is returned unchanged, and a successful response with a body is
 * returned as is. An unsuccessful or empty response becomes an IOException with a call-specific
 * message, and any thrown exception is returned as a Failure.
 */
package es.mellania.widget.data.search

import es.mellania.widget.domain.suggestion.SuggestionsService
import es.mellania.widget.domain.suggestion.SuggestionsXYService
import app.core.lib.data.shipment.SuggestionsDataSource
import app.common.result.Result2 as Result
import suggestions.SuggestionsSource
import app.token.TokenRepository
import java.io.IOException

class SuggestionsRepositoryImpl(
    private val suggestionsRepository: SuggestionsDataSource,
    private val tokenRepository: TokenRepository
) : SuggestionsSource {

    override suspend fun fetchSuggestions(address: String): Result<Exception, SuggestionsService> =
        try {
            // A token is fetched on every call, since nothing here keeps one between calls.
            when (val tokenResult = tokenRepository.fetchToken()) {
                is Result.Success -> {
                    val response = suggestionsRepository.fetchSuggestions(address, tokenResult.value)
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // The body is already a SuggestionsService, so no mapping is done.
                        Result.Success(body)
                    } else {
                        Result.Failure(IOException("Error en la obtencion de sugerencias"))
                    }
                }
                is Result.Failure -> tokenResult
            }
        } catch (exception: Exception) {
            // Covers exceptions from either the token fetch or the request, including those raised
            // inside the when.
            Result.Failure(exception)
        }

    /**
     * magicKey is passed through unchanged alongside the address; failures follow the same rules
     * as fetchSuggestions, with their own error message.
     */
    override suspend fun fetchSuggestionsXY(
        address: String,
        magicKey: String
    ): Result<Exception, SuggestionsXYService> =
        try {
            when (val tokenResult = tokenRepository.fetchToken()) {
                is Result.Success -> {
                    // The token goes last, after address and magicKey.
                    val response = suggestionsRepository.fetchSuggestionsXY(address, magicKey, tokenResult.value)
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        Result.Success(body)
                    } else {
                        Result.Failure(IOException("Error en la obtencion de coordenadas"))
                    }
                }
                is Result.Failure -> tokenResult
            }
        } catch (exception: Exception) {
            Result.Failure(exception)
        }
}
