/*
 * Shows home-screen banners in a RecyclerView, where each BannerState subtype (ad, appointment,
 * belnero) gets its own view type, layout binding and holder. A list handed to the ListAdapter is
 * diffed, getItemViewType chooses the view type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it from the item. Taps are reported through the constructor's
 * itemClicked callback as the tapped item plus a BannerEvent naming the target. Both diff checks
 * use full equality, so a banner whose data changes counts as a different item, not an updated
 * one.
 */
package es.mellania.widget.presentation.home.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.message.BannerState
import app.home.holder.ClickableItemHolder
import app.home.holder.BannerItemHolder
import app.home.holder.PromoItemHolder
import app.ui.binding.FabTitleBinding
import app.ui.binding.FrameBinding
import app.ui.binding.ImagesBinding
import app.core.ui.common.formatPaqbookCode
import app.core.ui.common.getCapitalizedText
import app.core.ui.common.setOnClick
import app.appointment.date.DateUtils
import com.bumptech.glide.Glide
import es.mellania.widget.R
import es.mellania.widget.presentation.home.adapter.BannerAdapter.BannerEvent.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Receives every tap from every holder, with the bound item and the event for the view that was
 * tapped.
 */
class BannerAdapter(
    val itemClicked: (BannerState, BannerEvent) -> Unit
) : ListAdapter<BannerState, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<BannerState>() {
    /**
     * Equality on the whole state means any field change makes DiffUtil remove the old row and
     * insert a new one, with no in-place rebind.
     */
    override fun areItemsTheSame(
        oldItem: BannerState,
        newItem: BannerState
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: BannerState,
        newItem: BannerState
    ): Boolean {
        return oldItem == newItem
    }
}) {
    // Subtypes not listed here get the appointment layout.
    override fun getItemViewType(pos: Int): Int {
        return when (getItem(pos)) {
            is BannerState.AdBanner -> ViewType.ADVERTISEMENT
            is BannerState.AppointmentBanner -> ViewType.APPOINTMENT
            is BannerState.BelneRoBanner -> ViewType.BELNERO
            else -> ViewType.APPOINTMENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val item = getItem(pos) ?: return
        // Each branch casts the item to the subtype that getItemViewType paired with this holder's
        // view type, so the holder kind decides how the item is read.
        when (holder) {
            is ClickableItemHolder -> holder.apply {
                item as BannerState.AdBanner
                // Glide shows empty_banner while loading and on load failure; an exception thrown
                // while setting up the request is only logged, and the click listener below is
                // still attached.
                try {
                    Glide.with(itemView.context)
                        .load(item.adImageUrl)
                        .placeholder(R.drawable.empty_banner)
                        .error(R.drawable.empty_banner)
                        .into(itemView.findViewById<ImageView>(R.id.view_card_pager))

                } catch (ex: Exception) {
                    Log.e("EXAMPLE_APP", ex.message, ex)
                }
                itemView.setOnClick { itemClicked(item, ADVERTISEMENT) }
            }

            is PromoItemHolder -> holder.apply {
                item as BannerState.BelneRoBanner
                // Icon chosen by the position of the belnero type; no type keeps the default icon
                binding.firstImage.setImageResource(
                    when (item.belneRoType?.ordinal) {
                        // Ordinal 0 falls to the else branch too, so it shows the same delivered
                        // icon as a null type.
                        1 -> R.drawable.ic_box_received
                        2 -> R.drawable.ic_box_expedition
                        3 -> R.drawable.ic_box_associated
                        4 -> R.drawable.ic_date
                        else -> R.drawable.ic_box_delivered
                    }

                )
                // An empty alias falls back to the formatted belnero code.
                binding.firstText.text = if (item.alias.isEmpty()) {
                    item.code.formatPaqbookCode()
                } else {
                    item.alias
                }

                // Relative labels come first: isSameDayAfter with offset 0 gives "today" and -1
                // gives "yesterday". Older dates use the day, abbreviated month and year pattern,
                // with dots stripped and the text capitalized. A null date leaves the text empty.
                binding.secondText.text = with(item.lastDeliveryState) {
                    date?.time?.let {
                        when {
                            DateUtils.INSTANCE.isSameDayAfter(it, 0) -> itemView.context.getString(R.string.today)
                            DateUtils.INSTANCE.isSameDayAfter(it, -1) -> itemView.context.getString(R.string.yesterday)
                            else -> DateUtils.INSTANCE.format(it, "dd MMM yyyy")
                                .replace(".", "")
                                .getCapitalizedText()
                        }
                    } ?: ""
                }

                // The first three phases are still pending, the fourth one is finished
                binding.summary.ivEndPoint.setImageResource(
                    when (item.lastDeliveryState.phaseCode.ordinal) {
                        // A phase ordinal above 3 throws NoWhenBranchMatchedException while the
                        // row is being bound.
                        0, 1, 2 ->
                            R.drawable.circle_status_pending

                        3 ->
                            R.drawable.circle_status_finished

                        else -> throw NoWhenBranchMatchedException()
                    }
                )

                // The phase text is lowercased in the device locale, and trimIndent removes common
                // leading indentation and blank first and last lines.
                binding.thirdText.text = item.lastDeliveryState.phaseCode.phase
                    .lowercase(Locale.getDefault()).trimIndent()

                // The second image reports the options event, and a tap anywhere else on the card
                // reports the plain belnero event.
                binding.secondImage.setOnClick { itemClicked(item, BELNERO_OPTIONS) }
                itemView.setOnClick { itemClicked(item, BELNERO) }
            }

            is BannerItemHolder -> holder.apply {
                item as BannerState.AppointmentBanner
                // appointmentId is read as epoch milliseconds in the default time zone. Its
                // DAY_OF_WEEK picks the localized day name, with Saturday as the fallback.
                val dayName = itemView.context.resources?.let { resources ->
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = item.appointmentId
                    resources.getString(
                        when (calendar.get(Calendar.DAY_OF_WEEK)) {
                            Calendar.SUNDAY -> R.string.sunday
                            Calendar.MONDAY -> R.string.monday
                            Calendar.TUESDAY -> R.string.tuesday
                            Calendar.WEDNESDAY -> R.string.wednesday
                            Calendar.THURSDAY -> R.string.thursday
                            Calendar.FRIDAY -> R.string.friday
                            else -> R.string.saturday
                        }
                    )
                }
                // A separate calendar set to the same instant supplies the numeric day of the
                // month.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = item.appointmentId
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                val monthName = itemView.context?.resources?.let { resources ->
                    val monthCalendar = Calendar.getInstance()
                    monthCalendar.timeInMillis = item.appointmentId
                    resources.getString(
                        when (monthCalendar.get(Calendar.MONTH) + 1) {
                            1 -> R.string.january
                            2 -> R.string.february
                            3 -> R.string.march
                            4 -> R.string.april
                            5 -> R.string.may
                            6 -> R.string.june
                            7 -> R.string.july
                            8 -> R.string.august
                            9 -> R.string.september
                            10 -> R.string.october
                            11 -> R.string.november
                            else -> R.string.december
                        }
                    )
                }
                val of = itemView.context?.resources?.getString(R.string.of)
                // This produces text such as "<day name> 14 <of> <month name>", using the
                // localized words resolved above.
                binding.firstText.text = "$dayName $dayOfMonth $of $monthName"
                // The time is formatted as 24-hour HH:mm and passed as the argument of the
                // R.string.at format string.
                binding.secondText.text =
                    itemView.context.getString(
                        R.string.at,
                        SimpleDateFormat("HH:mm", Locale.getDefault()).format(
                            Calendar.getInstance().apply { timeInMillis = item.appointmentId }.time
                        )
                    )
                binding.thirdText.text = item.appointmentAddress

                // The map button and the card send different events, so the callback can tell
                // whether to open the map or the appointment.
                binding.fab.setOnClick { itemClicked(item, APPOINTMENT_MAP) }
                itemView.setOnClick { itemClicked(item, APPOINTMENT) }
            }
        }
    }

    // Each holder gets a lambda that turns the id of the clicked view into a BannerEvent. The
    // advertisement lambda ignores the view and always reports ADVERTISEMENT.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            ViewType.ADVERTISEMENT -> {
                val binding = FrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ClickableItemHolder(binding) { item, _ ->
                    itemClicked(item, ADVERTISEMENT)
                }
            }

            ViewType.BELNERO -> {
                val binding = ImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PromoItemHolder(binding) { item, view ->
                    when (view.id) {
                        R.id.card_container -> itemClicked(item, BELNERO)
                        R.id.iv_actions_belnero -> itemClicked(item, BELNERO_OPTIONS)
                    }
                }
            }

            else -> createAppointmentBanner(parent)
        }

    // Clicks on views other than the card container and the map button match no branch and are
    // dropped.
    fun createAppointmentBanner(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = FabTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerItemHolder(binding) { item, view ->
            when (view.id) {
                R.id.card_container -> itemClicked(item, APPOINTMENT)
                R.id.fabBannerAppointmentPagerMap ->
                    itemClicked(item, APPOINTMENT_MAP)
            }
        }
    }

    // These integers are what getItemViewType returns and onCreateViewHolder switches on, so they
    // must stay distinct.
    object ViewType {
        const val ADVERTISEMENT = 0
        const val APPOINTMENT = 1
        const val BELNERO = 2
    }

    // Names what was tapped: the APPOINTMENT_MAP and BELNERO_OPTIONS events come from secondary
    // controls inside a card, and the other three come from the card as a whole.
    enum class BannerEvent {
        ADVERTISEMENT,
        APPOINTMENT,
        APPOINTMENT_MAP,
        BELNERO,
        BELNERO_OPTIONS,
    }
}
