/*
 * The gateway's answer: a payment XML string that may be null.
 */
package es.mellania.widget.data.network.model

class ApiPaymentGatewayResponse {
    data class ApiXML(val paymentXML: String?)
}
