/*
 * Use case that looks up location cities for a postal code through the LocationDataSource given to
 * its constructor, returning that source's Result directly.
 */
package es.mellania.widget.domain.usecases.locations

import app.data.remote2.LocationDataSource
import app.error.SearchFilter
import arrow.core.Either as Result
import app.usecase.BaseUseCase
import es.mellania.widget.domain.model.LocationCity

class GetLocationCitiesByPostalCode(private val locationsRepository: LocationDataSource) :
        BaseUseCase<List<LocationCity>, GetLocationCitiesByPostalCode.PostalCodeParams>() {

    override suspend fun run(params: PostalCodeParams?): Result<SearchFilter, List<LocationCity>> {

        // Null params yields a Left NameFilter without touching the data source.
        return if (params is PostalCodeParams) {
            locationsRepository.getLocationCities(params.postalCode)
        } else {
            Result.Left(SearchFilter.NameFilter("postalCode data"))
        }

    }

    class PostalCodeParams(val postalCode: String)
}
