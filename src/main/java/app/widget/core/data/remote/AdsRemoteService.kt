/*
 * Retrofit interface that reads banners from v1/banners. It sends the token as the Authorization
 * header and the active flag as a query parameter.
 */
package app.widget.core.data.remote

import es.mellania.widget.domain.AdsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AdsRemoteService {

    @GET("v1/banners")
    suspend fun fetchBanners(@Header("Authorization") token: String, @Query("active") active: Boolean): Response<AdsResponse>
}
