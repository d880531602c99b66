package es.mellania.widget.common

/** A side of a parcel, in cm: a length greater than zero. */
fun Double.isValidMeasure(): Boolean = isFinite() && this > 0.0
