/*
 * Retrofit Calls on the user's pre-recorded codes: the list, one code's detail with the code in
 * the path, and an alias change by PATCH that is answered with an ApiResponse2.
 */
package app.network.api

import app.api.response.ApiResponse2
import es.mellania.widget.data.network.model.ApiMyCodesRequest
import es.mellania.widget.data.network.model.ApiMyCodesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface PrerecordCodesApi {

    @GET("v1/shipments/prerecord")
    fun getMyCodes(): Call<ApiMyCodesResponse.ApiMyCodes>

    @GET("v1/shipments/prerecord/{code}")
    fun getMyCodeDetail(@Path("code") code: String): Call<ApiMyCodesResponse.ApiDetailCode>

    @PATCH("v1/shipments/prerecord/alias")
    fun editMyCodeAlias(@Body alias: ApiMyCodesRequest.ApiEditMyCodeAlias): Call<ApiResponse2>
}
