/*
 * Function object that maps a nullable payment confirmation response to its domain form through
 * toPaymentResponse, and null input yields null without conversion.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.toPaymentResponse
import es.mellania.widget.data.network.model.ApiResponse
import es.mellania.widget.domain.model.PaymentConfirmResponse

internal object PaymentConfirmMapper : (ApiResponse.ApiPaymentConfirmResponse?) -> PaymentConfirmResponse? {

    override operator fun invoke(response: ApiResponse.ApiPaymentConfirmResponse?): PaymentConfirmResponse? {
        return response?.toPaymentResponse()
    }
}
