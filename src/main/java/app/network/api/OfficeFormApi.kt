/*
 * Registers an office form with one POST. The Retrofit Call sends nothing until the caller
 * executes or enqueues it.
 */
package app.network.api

import es.mellania.widget.data.network.model.ApiRequest
import es.mellania.widget.data.network.model.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface OfficeFormApi {

    @POST("v1/shipments/officeform/registration")
    fun subscribeOfficeForm(@Body form: ApiRequest.ApiOfficeForm): Call<ApiResponse.ApiOfficeFormResponse>
}
