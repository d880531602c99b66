/*
 * Postal address split into street, number, portal, block, stairway, floor, door, city, province
 * and postal code. All fields are required strings, and the class is Serializable.
 */
package es.mellania.widget.domain.model.belnero

import java.io.Serializable

data class BelneRoAddress(
    val address: String,
    val number: String,
    val portal: String,
    val block: String,
    val stairway: String,
    val floor: String,
    val door: String,
    val city: String,
    val province: String,
    val postalCode: String
) : Serializable
