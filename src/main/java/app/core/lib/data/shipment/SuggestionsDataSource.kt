/*
 * Queries two location endpoints: suggestions for typed text, and candidates for text paired with
 * a magicKey, the field that recent searches keep alongside their text. Both answer with the raw
 * Response.
 */
package app.core.lib.data.shipment

import es.mellania.widget.domain.suggestion.SuggestionsService
import es.mellania.widget.domain.suggestion.SuggestionsXYService
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SuggestionsDataSource {
    @GET("v1/locations/suggestions")
    suspend fun fetchSuggestions(
        @Query("text") address: String,
        @Header("Authorization") token: String
    ): Response<SuggestionsService>

    @GET("v1/locations/candidates")
    suspend fun fetchSuggestionsXY(
        @Query("text") address: String,
        @Query("magicKey") magicKey: String,
        @Header("Authorization") token: String
    ): Response<SuggestionsXYService>
}
