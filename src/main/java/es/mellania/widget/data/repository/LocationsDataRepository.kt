/*
 * Looks up the cities for a postal code through LocationsApi and returns them mapped on the Right
 * of an Either, or a SearchFilter describing the failure on the Left.
 */
package es.mellania.widget.data.repository

import arrow.core.Either
import es.mellania.widget.data.network.mapper.toLocationCities
import es.mellania.widget.domain.model.LocationCity
import app.network.api.LocationsApi
import app.error.SearchFilter
import app.data.remote2.LocationDataSource

class LocationsDataRepository(
    private val locationsService: LocationsApi,
) : LocationDataSource {

    override suspend fun getLocationCities(postalCode: String): Either<SearchFilter, List<LocationCity>> {
        try {
            val response = locationsService.getCitiesByPostalCode(postalCode)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return Either.Right(toLocationCities(body))
            }
            // Reached when the status is unsuccessful or the body is null; both cases share one
            // fixed message.
            return Either.Left(SearchFilter.TextFilter("Error al cargar las ciudades"))
        } catch (ex: Exception) {
            // Thrown errors carry their own message, which may be null.
            return Either.Left(SearchFilter.NamedFilter(value = ex.message))
        }
    }
}
