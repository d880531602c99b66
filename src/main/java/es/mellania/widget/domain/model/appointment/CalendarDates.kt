/*
 * A calendar as a list of days, each with its state and time slots.
 */
package es.mellania.widget.domain.model.appointment

data class CalendarDates(val days: List<DayData>)
