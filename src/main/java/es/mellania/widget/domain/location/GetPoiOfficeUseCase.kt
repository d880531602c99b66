/*
 * Looks up an office by name with fetchPoiByName and returns the first mapped office. A missing
 * office gives a success holding null.
 */
package es.mellania.widget.domain.location

import app.common.result.Result2
import es.mellania.widget.domain.Office
import location.PoiMapper
import location.PoiRepository

class GetPoiOfficeUseCase(private val repository: PoiRepository) {

    suspend fun execute(params: String): Result2<Exception, Office?> {
        return when (val result = repository.fetchPoiByName(params)) {
            is Result2.Success -> {
                val response = result.value
                val mapper = PoiMapper()
                // An empty list is never handed to toOffices, because takeIf turns it into the
                // emptyList fallback.
                val offices = response.offices?.takeIf { it.isNotEmpty() }?.let { mapper.toOffices(it) } ?: emptyList()
                Result2.Success(offices.firstOrNull())
            }

            is Result2.Failure -> result
        }
    }
}
