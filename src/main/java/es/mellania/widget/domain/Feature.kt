package es.mellania.widget.domain

import java.io.Serializable

/**
 * A point on the map. distance holds the raw metres as text and distanceNormalize the text shown
 * to the user.
 */
abstract class Feature(
    open val id: String,
    open val typePoi: Int,
    open val address: String,
    open val latitude: Double,
    open val longitude: Double,
    open var distance: String,
    open var distanceNormalize: String,
    open val postalCode: String,
) : Serializable
