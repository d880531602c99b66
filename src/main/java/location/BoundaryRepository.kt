package location

import app.common.result.Result2

interface BoundaryRepository {
    /**
     * The zone of a postal code as GeoJSON-like polygons: groups of rings of [longitude, latitude]
     * points.
     */
    suspend fun fetchBoundary(postalCode: String): Result2<Exception, List<List<List<List<Double>>>>>
}
