/*
 * A locality with its province, each given by both id and name.
 */
package es.mellania.widget.domain.model

data class LocationCity(
    val cityId: String,
    val cityName: String,
    val provinceId: String,
    val provinceName: String,
)
