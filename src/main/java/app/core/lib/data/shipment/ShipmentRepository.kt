package app.core.lib.data.shipment

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ShipmentRepository {
    /**
     * The body is read as raw text: the service may wrap the shipment in a JSON array.
     */
    @GET("v1/shipments/tracking")
    suspend fun fetchShipping(
        @Query("shippingCode") shippingCode: String,
        @Header("Authorization") token: String
    ): Response<ResponseBody>
}
