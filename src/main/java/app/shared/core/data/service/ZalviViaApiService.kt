package app.shared.core.data.service

import es.mellania.widget.data.network.model.ApiZalviViaRequest
import es.mellania.widget.data.network.model.ApiZalviViaResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Simple-shipment service: the rates for a parcel and the pre-registration code of its office.
 */
interface ZalviViaApiService {
    @POST("v1/shipments/simple/rates")
    fun getRates(@Body request: ApiZalviViaRequest.RatesRequest): Call<ApiZalviViaResponse.RatesResponse>

    @POST("v1/shipments/simple/preregister")
    fun preRegister(@Body request: ApiZalviViaRequest.PreRegisterRequest): Call<ApiZalviViaResponse.PreRegisterResponse>
}
