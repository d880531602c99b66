package es.mellania.widget.domain.model

/** The parcel in centimetres and kilograms. */
data class Measurements(
    var type: MeasurementsType? = null,
    var height: Double? = null,
    var width: Double? = null,
    var length: Double? = null,
    var weight: Double? = null,
    var volumetricWeight: Double? = null
) {
    /** A CityPaq locker takes parcels up to 60 × 40 × 40 cm (any side order) and 20 kg. */
    fun isCompatibleWithCitypaqMaxSize(): Boolean {
        val sides = listOf(height ?: 0.0, width ?: 0.0, length ?: 0.0).sortedDescending()
        return sides[0] <= 60.0 && sides[1] <= 40.0 && sides[2] <= 40.0 && (weight ?: 0.0) <= 20.0
    }
}
