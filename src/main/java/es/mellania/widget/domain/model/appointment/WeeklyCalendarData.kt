package es.mellania.widget.domain.model.appointment

/** A day of the weekly calendar: offered by the office (enabled), with a free slot (available), picked (clicked). */
data class WeeklyCalendarData(val day: Int, val month: Int, val isEnable: Boolean, val isAvailable: Boolean, val isClicked: Boolean)
