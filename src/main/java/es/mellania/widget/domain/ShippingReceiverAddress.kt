/*
 * A receiver's street, postal code, city and province, each optional.
 */
package es.mellania.widget.domain

data class ShippingReceiverAddress(
    val address: String?,
    val postalCode: String?,
    val city: String?,
    val province: String?,
)
