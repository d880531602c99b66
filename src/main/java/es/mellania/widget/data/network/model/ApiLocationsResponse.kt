/*
 * A city with its province, each given by a nullable code and name.
 */
package es.mellania.widget.data.network.model

class ApiLocationsResponse {
    data class ApiCity(
        val cityCode: String?,
        val cityName: String?,
        val provinceCode: String?,
        val provinceName: String?,
    )
}
