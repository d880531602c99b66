/*
 * Address with postal code and coordinates; longitude comes before latitude in the constructor.
 */
package es.mellania.widget.domain

data class SuggestionAddressDetails(
    val adress: String,
    val postalCode: String,
    val longitude: Double,
    val latitude: Double,
)
