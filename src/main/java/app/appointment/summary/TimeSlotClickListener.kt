/*
 * Reports a slot click to the adapter's itemClick along with the previous selection, then makes
 * this slot lastSelected. Because of this order, itemClick still sees the old value.
 */
package app.appointment.summary

import android.view.View
import es.mellania.widget.domain.model.appointment.TimeData

class TimeSlotClickListener(private val adapter: TimeSlotAdapter, val slot: PairPosition, val holder: TimeSlotAdapter.TimeSlotViewHolder, timeData: TimeData, position: Int, index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.itemClick(slot, adapter.lastSelected)
        adapter.lastSelected = slot
    }
}
