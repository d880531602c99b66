/*
 * Shows rows of time slots, where each row is a SelectorTimeData whose listTimes fill fixed
 * TextViews in order. Binding first resets every slot, then styles each time as disabled, selected
 * or plain and attaches a TimeSlotClickListener to each enabled one. That listener passes the
 * clicked slot and the previous lastSelected to itemClick, then stores the new slot in
 * lastSelected.
 */
package app.appointment.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.mellania.widget.R
import es.mellania.widget.domain.model.appointment.SelectorTimeData

class TimeSlotAdapter(
    val itemClick: (PairPosition, PairPosition?) -> Unit
) :
    ListAdapter<SelectorTimeData, TimeSlotAdapter.TimeSlotViewHolder>(
        object : DiffUtil.ItemCallback<SelectorTimeData>() {
            /**
             * Both checks use equals, so DiffUtil treats any changed item as a removal plus an
             * insertion rather than an update in place.
             */
            override fun areItemsTheSame(
                oldItem: SelectorTimeData,
                newItem: SelectorTimeData
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: SelectorTimeData,
                newItem: SelectorTimeData
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {


    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        holder.run {
            val listTimes = getItem(position).listTimes
            // Hide every slot first so a recycled row shows only this item's times.
            listOf(
                R.id.time1, R.id.time2, R.id.time3, R.id.time4, R.id.time5, R.id.time6,
                R.id.time7, R.id.time8, R.id.time9, R.id.time10, R.id.time11, R.id.time12
            ).forEach { id ->
                containerView.findViewById<TextView>(id)?.let {
                    it.visibility = View.GONE
                    it.setOnClickListener(null)
                }
            }
            // index is 1-based and counts every entry, enabled or not, so a slot's position
            // follows list order.
            var index = 1
            listTimes.forEach { timeData ->
                containerView.findViewById<TextView>(
                    when(index) {
                        1 -> R.id.time1
                        2 -> R.id.time2
                        3 -> R.id.time3
                        4 -> R.id.time4
                        5 -> R.id.time5
                        6 -> R.id.time6
                        7 -> R.id.time7
                        8 -> R.id.time8
                        9 -> R.id.time9
                        10 -> R.id.time10
                        11 -> R.id.time11
                        else -> R.id.time12
                    })?.let {
                        it.text = timeData.time
                        it.visibility = View.VISIBLE
                        // Disabled entries show "-" in place of their time, lose their background
                        // and cannot be clicked. Their listener was already cleared in the reset
                        // above.
                        if(!timeData.isEnable) {
                            it.text = "-"
                            it.background = null
                            it.isClickable = false
                        }
                        else {
                            // The selected entry gets the blue card and surface text color, and
                            // the others get the plain card and office text color. The color is
                            // set on both branches because a recycled view keeps its last color.
                            val background = if (timeData.isClicked) {
                                it.setTextColor(it.resources.getColor(R.color.color_surface))
                                    it.resources.getDrawable(R.drawable.ripple_rectangle_mini_card_blue)
                                } else {
                                    it.setTextColor(it.resources.getColor(R.color.color_on_office))
                                    it.resources.getDrawable(R.drawable.ripple_rectangle_mini_card)
                                }
                            it.background = background
                            // The slot is the row position plus the 0-based slot index, so the
                            // third time of row 4 gives PairPosition(4, 2).
                            it.setOnClickListener(
                                TimeSlotClickListener(
                                    this@TimeSlotAdapter,
                                    PairPosition(position, index - 1),
                                    this,
                                    timeData,
                                    position,
                                    index
                                )
                            )
                        }
                    }
                index += 1
            }
        }
    }

    // Shared by every listener of this adapter and set after each click. It is null until the
    // first click.
    var lastSelected: PairPosition? = null

    /* Creates a new view upon request from the time selector cell layout.*/
    override fun onCreateViewHolder(parent: ViewGroup, index: Int): TimeSlotViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_selector_time, parent, false)
        return TimeSlotViewHolder(view)
    }

    inner class TimeSlotViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
