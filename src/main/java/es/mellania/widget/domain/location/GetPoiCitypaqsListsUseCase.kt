/*
 * Fetches points of interest around the request's latitude, longitude and radius. It maps the
 * CityPaqs and sorts them with CityPaqDistanceComparator. A repository Failure is passed on
 * unchanged.
 */
package es.mellania.widget.domain.location

import location.CityPaqDistanceComparator
import location.PoiMapper
import location.PoiRepository
import location.PoiRequest
import app.common.result.Result2
import es.mellania.widget.domain.CityPaq

class GetPoiCitypaqsListsUseCase(
    private val repository: PoiRepository
) {
    suspend fun execute(params: PoiRequest): Result2<Exception, List<CityPaq>> {
        return when (val result = repository.fetchPoisNearby(
            params.latitude,
            params.longitude,
            params.radius
        )) {
            is Result2.Success -> Result2.Success(
                result.value.citypaqs?.let {
                    // A null citypaqs list gives an empty list rather than null.
                    PoiMapper().toCityPaqs(it)
                }?.sortedWith(CityPaqDistanceComparator()) ?: listOf()
            )

            is Result2.Failure -> result
        }
    }
}
