/*
 * Retrofit Calls that list shipments for a phone number passed as a query, fetch one shipment's
 * detail by code, and rename it.
 */
package app.shared.core.data.service

import es.mellania.widget.data.network.model.ApiShipmentResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Shipment search by phone and by code.
 */
interface BelneRoSearchesApiService {

    @GET("v1/belnero/shipments")
    fun getShipments(@Query("phone") phone: String): Call<List<ApiShipmentResponse.ApiShipment>>

    @GET("v1/belnero/shipments/{code}")
    fun getShipmentDetail(@Path("code") code: String): Call<ApiShipmentResponse.ApiShipmentDetail>

    /**
     * The alias body comes first and the path code second. The answer is Call<Unit>, so only the
     * status tells whether it worked.
     */
    @PATCH("v1/belnero/shipments/{code}")
    fun updateShipmentAlias(@Body alias: ApiShipmentResponse.ApiShipmentAlias, @Path("code") code: String): Call<Unit>
}
