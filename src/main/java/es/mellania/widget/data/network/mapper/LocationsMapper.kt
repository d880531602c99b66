package es.mellania.widget.data.network.mapper

import es.mellania.widget.data.network.model.ApiLocationsResponse
import es.mellania.widget.domain.model.LocationCity

/**
 * Null entries are left out; missing codes and names become "".
 */
fun toLocationCities(body: List<ApiLocationsResponse.ApiCity?>): List<LocationCity> =
    body.filterNotNull().map {
        LocationCity(it.cityCode.orEmpty(), it.cityName.orEmpty(), it.provinceCode.orEmpty(), it.provinceName.orEmpty())
    }
