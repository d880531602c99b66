/*
 * Retrofit suspend lookups of points of interest around a coordinate, one office by its codired,
 * and the cities of a postal code. Each returns a Response for the caller to check.
 */
package app.network.api

import es.mellania.widget.data.network.model.ApiLocationsResponse
import es.mellania.widget.domain.location.PoiService
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationsApi {
    @GET("v1/locations/pois")
    suspend fun getNearestPois(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radius") radius: Int,
        @Query("animals") animals: Boolean
    ): Response<PoiService>

    /**
     * codired is put into the path and URL-encoded by Retrofit.
     */
    @GET("v1/locations/offices/{codired}")
    suspend fun getOfficeById(@Path("codired") codired: String): Response<PoiService.Office>

    @GET("v1/locations/cities")
    suspend fun getCitiesByPostalCode(@Query("postalCode") postalCode: String): Response<List<ApiLocationsResponse.ApiCity>>
}
