/*
 * Tells whether the values in Measurements are approximate or exact.
 */
package es.mellania.widget.domain.model

enum class MeasurementsType { APPROX, EXACT }
