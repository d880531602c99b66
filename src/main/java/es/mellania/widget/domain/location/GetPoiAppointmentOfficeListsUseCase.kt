/*
 * Fetches points of interest around the request's latitude, longitude and radius, and keeps only
 * the offices whose appointments flag is set. Those offices are sorted with
 * OfficeDistanceComparator.
 */
package es.mellania.widget.domain.location

import location.OfficeDistanceComparator
import location.PoiMapper
import location.PoiRepository
import location.PoiRequest
import app.common.result.Result2
import es.mellania.widget.domain.Office

class GetPoiAppointmentOfficeListsUseCase(
    private val repository: PoiRepository
) {
    suspend fun execute(params: PoiRequest): Result2<Exception, List<Office>> {
        // A repository Failure is passed on unchanged, with the same exception.
        return when (val result = repository.fetchPoisNearby(
            params.latitude,
            params.longitude,
            params.radius
        )) {
            is Result2.Success -> Result2.Success(
                result.value.offices?.let {
                    // A null offices list gives an empty list, as does a list with no appointment
                    // offices, so Success never carries null.
                    PoiMapper().toOffices(it)
                }?.let { value ->
                    value.filter { office ->
                        office.appointments
                    }.sortedWith(OfficeDistanceComparator())
                } ?: listOf()
            )

            is Result2.Failure -> result
        }
    }
}
