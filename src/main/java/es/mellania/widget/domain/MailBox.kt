/*
 * Models a mailbox point of interest as a Feature that adds city and province names, and is
 * Serializable so instances can be passed where Java serialization is required.
 */
package es.mellania.widget.domain

import java.io.Serializable

/**
 * The overridden properties are handed straight to the Feature constructor; distance and
 * distanceNormalize stay mutable after construction.
 */
data class MailBox(
    override val id: String,
    override val typePoi: Int,
    override val address: String,
    override val latitude: Double,
    override val longitude: Double,
    override var distance: String,
    override var distanceNormalize: String,
    override val postalCode: String,
    val cityName: String,
    val provinceName: String,
) : Feature(
    id = id,
    typePoi = typePoi,
    address = address,
    latitude = latitude,
    longitude = longitude,
    distance = distance,
    distanceNormalize = distanceNormalize,
    postalCode = postalCode
), Serializable
