/*
 * Takes the paymentXML string out of a gateway response.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.model.ApiPaymentGatewayResponse

object PaymentXmlMapper : (ApiPaymentGatewayResponse.ApiXML?) -> String? {
    /**
     * A null response returns null.
     */
    override fun invoke(xml: ApiPaymentGatewayResponse.ApiXML?): String? = xml?.paymentXML
}
