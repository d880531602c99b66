package es.mellania.widget.domain

/**
 * An address the user picked in the search, shown on the map like the other points.
 */
data class Address(
    override val id: String,
    override val typePoi: Int,
    override val address: String,
    override val longitude: Double,
    override val latitude: Double,
    override val postalCode: String,
    override var distance: String = "",
    override var distanceNormalize: String = "",
) : Feature(id, typePoi, address, latitude, longitude, distance, distanceNormalize, postalCode)
