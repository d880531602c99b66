/*
 * A one-time code paired with the phone number it belongs to.
 */
package es.mellania.widget.domain.model.branoLor

data class OTPCode(val otp: String, val phone: String)
