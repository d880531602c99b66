/*
 * Looks up offices either around a point within a radius or by codired, returning either an error
 * or the service response.
 */
package location

import app.common.result.Result2
import es.mellania.widget.domain.location.PoiService

interface PoiRepository {
    suspend fun fetchPoisNearby(latitude: Double, longitude: Double, radio: Int): Result2<Exception, PoiService>

    suspend fun fetchPoiByName(codired: String): Result2<Exception, PoiService>
}
