/*
 * One calendar day: its date text, an integer state and its time slots.
 */
package es.mellania.widget.domain.model.appointment

data class DayData(val date: String, val state: Int, val slots: List<SlotData>)
