/*
 * A Feature for an office. It adds appointment support, weekly timetables that may be null, a
 * status code, temporary closure text, and city and province names.
 */
package es.mellania.widget.domain

import java.io.Serializable

/**
 * Positional callers must follow this constructor's order, where postalCode comes after
 * timetables, not Feature's order.
 */
data class Office(
    override val id: String,
    override val typePoi: Int,
    override val address: String,
    override val latitude: Double,
    override val longitude: Double,
    override var distance: String,
    override var distanceNormalize: String,
    val appointments: Boolean,
    val timetables: Timetables?,
    override val postalCode: String,
    val statusCode: Int,
    val temporaryClosedDescription: String,
    val cityName: String,
    val provinceName: String,
) : Feature(id, typePoi, address, latitude, longitude, distance, distanceNormalize, postalCode) {

    /**
     * One text per weekday plus holidays; todaySchedule repeats the text of the current day.
     */
    data class Timetables(
        val monday: String,
        val tuesday: String,
        val wednesday: String,
        val thursday: String,
        val friday: String,
        val saturday: String,
        val holiday: String,
        val todaySchedule: String,
    ) : Serializable
}
