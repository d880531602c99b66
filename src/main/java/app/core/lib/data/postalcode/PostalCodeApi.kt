/*
 * Fetches a postal code's boundary as four levels of nested lists of doubles, returned unconverted
 * inside the raw Response.
 */
package app.core.lib.data.postalcode

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface PostalCodeApi {
    @GET("v1/locations/boundary")
    suspend fun getBoundary(
        @Query("postalCode") code: String,
        @Header("Authorization") token: String
    ): Response<List<List<List<List<Double>>>>>
}
