package es.mellania.widget.presentation.shipment.zalvivia.measurements

/**
 * Why the exact measurements were not accepted: a side that is not a length, a sum of sides out
 * of range, too small a parcel, or a weight out of range.
 */
enum class ValidationError { INVALID_MEASURE, PERIMETER, MIN_MEASUREMENTS, INVALID_WEIGHT }
