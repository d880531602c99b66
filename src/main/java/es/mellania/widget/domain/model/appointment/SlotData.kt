/*
 * A time slot with its state and its total, empty and full place counts.
 */
package es.mellania.widget.domain.model.appointment

data class SlotData(
    val timeStart: String,
    val timeEnd: String,
    val state: Int,
    val totalSlot: Int,
    val emptySlot: Int,
    val fullSlot: Int,
)
