/*
 * Retrofit Calls on the shipment history: the list, one item's detail, deleting an item and
 * changing an item's alias. Detail and delete share the path v1/shipments/historical/{code} and
 * differ only in the HTTP method.
 */
package app.network.api

import app.api.response.ApiResponse2
import es.mellania.widget.data.network.model.ApiHistoricalRequest
import es.mellania.widget.data.network.model.ApiHistoricalResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface ShipmentHistoryApi {

    @GET("v1/shipments/historical")
    fun getHistorical(): Call<ApiHistoricalResponse.ApiHistorical>

    @DELETE("v1/shipments/historical/{code}")
    fun deleteHistoricalElement(@Path("code") code: String): Call<ApiResponse2>

    @GET("v1/shipments/historical/{code}")
    fun getItemDetail(@Path("code") code: String): Call<ApiHistoricalResponse.ApiShipmentDetail>

    @PATCH("v1/shipments/historical/alias")
    fun updateItemAlias(@Body alias: ApiHistoricalRequest.ApiItemDataAlias): Call<ApiResponse2>
}
