/*
 * Shows BelneRo entries as stacked cards in a RecyclerView through a ListAdapter. DiffUtil decides
 * row identity and content changes from the wrapped BelneRoView items. onBindViewHolder fills each
 * card's icon, title, date, phase marker and phase text from the BelneRo, and routes taps on the
 * card and its more button to the constructor callback. Holders are created by inflating the card
 * binding.
 */
package app.belnero.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.nav.capitalizeWords
import app.nav.dpToPx
import app.nav.formattedCode
import app.nav.onClick
import belnero.view.BelneRoView
import app.ui.binding.BelneroCardBinding as CardBelneroBinding
import app.util.date.DateUtils
import app.shared.core.presentation.extensions.view.setGone as collapse
import app.shared.core.presentation.extensions.view.hide
import es.mellania.widget.R
import es.mellania.widget.domain.model.belnero.DeliveryStatus as DeliveryPhaseApiType
import es.mellania.widget.domain.model.belnero.BelneRo
import es.mellania.widget.domain.model.belnero.BelneRoType

/**
 * Rows are BelneRoView wrappers; every click reports the underlying BelneRo together with the view
 * that was tapped.
 */
class BelneRoAdapter(val itemViewClicked: (BelneRo, View) -> Unit) :


    ListAdapter<BelneRoView, BelneRoAdapter.BelneRoViewHolder>(object :
        DiffUtil.ItemCallback<BelneRoView>() {

        /**
         * Identity covers more than the code: a change in the first or last flag, the starred
         * state, or the last delivery state or its date makes DiffUtil treat the row as a
         * different item, so it is removed and reinserted instead of rebound in place.
         */
        override fun areItemsTheSame(oldItem: BelneRoView, newItem: BelneRoView): Boolean =
            oldItem.belnero.code == newItem.belnero.code
                    && oldItem.isFirst == newItem.isFirst
                    && oldItem.isLast == newItem.isLast
                    && oldItem.belnero.belneroWithStar == newItem.belnero.belneroWithStar
                    && oldItem.belnero.lastDeliveryState.state == newItem.belnero.lastDeliveryState.state
                    && oldItem.belnero.lastDeliveryState.date == newItem.belnero.lastDeliveryState.date

        /**
         * Relies on BelneRoView equality, so any other differing field triggers a rebind of the
         * same row.
         */
        override fun areContentsTheSame(oldItem: BelneRoView, newItem: BelneRoView): Boolean =
            oldItem == newItem
    }) {

    // Holds the inflated card binding so onBindViewHolder reaches the card's views directly.
    inner class BelneRoViewHolder(
        val binding: CardBelneroBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /** The adapter whose click callback the holder's views report to. */
        val adapter get() = this@BelneRoAdapter
    }

    override fun onBindViewHolder(holder: BelneRoViewHolder, position: Int) {
        getItem(position)?.let { item ->

            holder.binding.apply {

                root.setBackgroundResource(R.drawable.ripple_rectangle_card_belnero)
                // The first card lies flat. Every other card gets elevation that grows with its
                // adapter position, for example position 2 gives 2 + 3 = 5 dp converted to pixels.
                // If the holder has no adapter position yet, adapterPosition is -1 and the result
                // is 2 dp.
                root.elevation = if (item.isFirst) 0f else (holder.adapterPosition + 3).dpToPx().toFloat()

                // Types not listed fall back to the same icon as DELIVERED.
                ivIconBelnero.setImageResource(
                    when (item.belnero.type) {
                        BelneRoType.FAVOURITES -> R.drawable.ic_box_associated
                        BelneRoType.ARRIVED -> R.drawable.ic_box_expedition
                        BelneRoType.DELIVERED -> R.drawable.ic_box_delivered
                        BelneRoType.PENDING -> R.drawable.ic_box_received
                        BelneRoType.GO_BACK -> R.drawable.ic_date
                        else -> R.drawable.ic_box_delivered
                    }
                )

                // An alias that is null or empty falls back to the formatted code.
                tvTitleBelnero.text = item.belnero.alias.takeIf { !it.isNullOrEmpty() }
                    ?: item.belnero.code.formattedCode

                // Shows today or yesterday by comparing the last state's timestamp with day
                // offsets 0 and -1. Older timestamps use the day, month, year pattern with every
                // dot removed and each word capitalised, so an abbreviated month loses its
                // trailing dot. A missing date leaves the text empty.
                tvDateBelnero.text =
                    item.belnero.lastDeliveryState.date?.time?.let {
                        when {
                            DateUtils.isSameDayOffset(it, 0) ->
                                holder.itemView.context.getString(R.string.today)

                            DateUtils.isSameDayOffset(it, -1) ->
                                holder.itemView.context.getString(R.string.yesterday)

                            else -> DateUtils.formatDate(it, "dd MMM yyyy")
                                .replace(".", "")
                                .capitalizeWords()
                        }
                    } ?: ""


                // This when has no else branch, so it covers every DeliveryStatus value:
                // PREADMITTED, ONTHEWAY and ONDELIVERY share the pending circle, and only
                // DELIVERED shows the finished one.
                statusBelnero.ivEndPoint.setImageResource(
                    when (item.belnero.lastDeliveryState.phaseCode) {
                        DeliveryPhaseApiType.PREADMITTED -> R.drawable.circle_status_pending
                        DeliveryPhaseApiType.ONTHEWAY -> R.drawable.circle_status_pending
                        DeliveryPhaseApiType.ONDELIVERY -> R.drawable.circle_status_pending
                        DeliveryPhaseApiType.DELIVERED -> R.drawable.circle_status_finished
                    }
                )

                // toLowerCase uses the default locale's rules, and trimIndent also strips a blank
                // first or last line and any common indentation.
                tvStateBelnero.text =
                    item.belnero.lastDeliveryState.phaseCode.phase.toLowerCase().trimIndent()

                ivActionBelnero.apply {

                    setImageResource(R.drawable.ic_star_selector)

                    // A null starred flag counts as not starred.
                    isSelected = item.belnero.belneroWithStar ?: false

                    // A new BelneRoClickListener is set on every bind so it holds the current
                    // holder and item, not those of a recycled row.
                    setOnClickListener(BelneRoClickListener(holder, item))

                    hide()
                }

                ivMoreBelnero.apply {

                    // collapse is setGone imported under another name. The more button still gets
                    // a listener that reports the button itself as the tapped view.
                    collapse()
                    onClick { itemViewClicked(item.belnero, it) }
                }

                // Card taps report the root view, which lets the callback tell them apart from
                // more button taps that report the button.
                root.onClick { itemViewClicked(item.belnero, root) }
            }
        }
    }


    // Inflates without attaching to the parent; RecyclerView adds the view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BelneRoViewHolder(
            CardBelneroBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
}
