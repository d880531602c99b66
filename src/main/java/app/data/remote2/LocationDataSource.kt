/*
 * Looks up the cities for a postal code, failing with a SearchFilter on the Either's left side.
 */
package app.data.remote2

import app.error.SearchFilter

import es.mellania.widget.domain.model.LocationCity

import arrow.core.Either

/**
 * Location/city data source.
 */
interface LocationDataSource {

    suspend fun getLocationCities(postalCode: String): Either<SearchFilter, List<LocationCity>>
}
