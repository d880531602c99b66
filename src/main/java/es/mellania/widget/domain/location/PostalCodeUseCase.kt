/*
 * Loads the boundary polygons for a postal code from BoundaryRepository and turns each ring of
 * coordinate arrays into a PolygonArea, collected into one list. The result succeeds only when the
 * response is non-empty and every coordinate passes the check in the loop. Otherwise it returns an
 * IOException failure, and a repository failure passes through unchanged.
 */
package es.mellania.widget.domain.location

import app.common.result.Result2
import location.BoundaryRepository
import location.PolygonArea
import java.io.IOException

class PostalCodeUseCase(private val repository: BoundaryRepository) {

    suspend fun execute(params: String): Result2<Exception, ArrayList<PolygonArea>> {
        return when (val result = repository.fetchBoundary(postalCode = params)) {
            is Result2.Success -> {
                val response = result.value
                // An empty response leaves isValid false, which skips the loops and fails below.
                var isValid: Boolean = response.isNotEmpty()
                val list: ArrayList<PolygonArea> = arrayListOf()
                if (isValid) {
                    response.forEach { polygons ->
                        polygons.forEach { coords ->
                            val coordinates = mutableListOf<Pair<Number, Number?>>()
                            // Components are stored swapped; a zero component marks the whole zone as invalid
                            coords.forEach { coord ->
                                if (coord[0] == 0.toDouble() || coord[1] == 0.toDouble()) {
                                    // The loops keep running after this, so later rings are still
                                    // built, but this flag alone forces the failure result.
                                    isValid = false
                                } else {
                                    coordinates.add(Pair(coord[1], coord[0]))
                                }
                            }
                            list.add(PolygonArea(coordinates))
                        }
                    }
                }
                if (isValid && list.isNotEmpty()) {
                    Result2.Success(list)
                } else {
                    Result2.Failure(error = IOException("Error al cargar la zona"))
                }
            }

            is Result2.Failure -> result
        }
    }
}
