/*
 * Fetches nearby points from PoiRepository the same way as GetPoiListsUseCase, but keeps only the
 * offices, maps them through PoiMapper and orders them with OfficeDistanceSorter. A failure passes
 * through unchanged.
 */
package es.mellania.widget.domain.location

import app.common.result.Result2
import es.mellania.widget.domain.Office
import location.OfficeDistanceSorter
import location.PoiMapper
import location.PoiRepository
import location.PoiRequest

class GetPoiOfficeListsUseCase(private val repository: PoiRepository) {

    suspend fun execute(params: PoiRequest): Result2<Exception, List<Office>> {
        return when (val result = repository.fetchPoisNearby(
            latitude = params.latitude,
            longitude = params.longitude,
            radio = params.radius
        )) {

            is Result2.Success -> {
                val response = result.value
                val mapper = PoiMapper()
                val offices = response.offices?.let { mapper.toOffices(it) } ?: emptyList()
                // sortedWith returns a new sorted list, and a null offices list gives an empty
                // success.
                Result2.Success(offices.sortedWith(OfficeDistanceSorter()))
            }

            is Result2.Failure -> result
        }
    }
}
