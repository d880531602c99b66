/*
 * A Feature that adds opening text, private, 24-hour and night flags, channel detail, and city and
 * province names. distance and distanceNormalize are var, so they can be set after construction.
 */
package es.mellania.widget.domain

data class CityPaq(
    override val id: String,
    override val typePoi: Int,
    override val address: String,
    override val latitude: Double,
    override val longitude: Double,
    override var distance: String,
    override var distanceNormalize: String,
    override val postalCode: String,
    val openCloseDescription: String,
    val isPrivate: Boolean,
    val channelDetail: String?,
    val is24h: Boolean,
    val isNight: Boolean,
    val cityName: String,
    val provinceName: String,
) : Feature(id, typePoi, address, latitude, longitude, distance, distanceNormalize, postalCode)
