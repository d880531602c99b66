/*
 * One POST that sends the payment gateway request and gets back the payment XML as an ApiXML.
 */
package app.shared.core.data.service

import es.mellania.widget.data.network.model.ApiPaymentGatewayRequest
import es.mellania.widget.data.network.model.ApiPaymentGatewayResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentGatewayApiService {
    @POST("v1/payment/xml")
    fun getPaymentXML(@Body gateway: ApiPaymentGatewayRequest.ApiPaymentGateway): Call<ApiPaymentGatewayResponse.ApiXML>
}
