/*
 * Request bodies for asking for a one-time code for a phone and then validating that code.
 */
package es.mellania.widget.data.network.model

class ApiBranoLorRequest {

    data class APIRequestOTPCode(val phone: String)

    data class APIValidateOTPCode(val otp: String, val phone: String)
}
