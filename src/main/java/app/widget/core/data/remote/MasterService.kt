/*
 * Retrofit interface for master settings. A POST sends the request body to v1/master/config, and a
 * GET reads v1/master/data as a map keyed by string. Both send the token as Authorization and
 * return the raw Response, so callers check its status and body.
 */
package app.widget.core.data.remote

import es.mellania.widget.domain.masterdata.MasterConfig
import es.mellania.widget.domain.masterdata.MasterConfigRequestService
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface MasterService {

    @POST("v1/master/config")
    suspend fun fetchMasterConfig(@Body service: MasterConfigRequestService?, @Header("Authorization") token: String): Response<MasterConfig>

    @GET("v1/master/data")
    suspend fun fetchMasterData(@Header("Authorization") token: String): Response<Map<String, Any?>>
}
