/*
 * Renders one expandable header row of a shipment timeline list through Groupie, picking a text
 * style and two connector-line styles from the row's position and its started, finished, delivered
 * and success flags. bind sets the header text, runs a first-match when chain that hands companion
 * constants to styleHeaderText and styleDashedLine, and installs a click listener. The
 * ExpandableGroup stored by setExpandableGroup is the state that listener reads, so Groupie must
 * attach the group before any click arrives. Every branch restyles the text and both lines, so a
 * recycled view keeps no styling from its previous row.
 */
package app.shipment.locator

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.nav.dpToPx
import es.mellania.widget.presentation.shipmentlocator.HeaderHolderBindLambda1
import com.google.android.material.textview.MaterialTextView
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.DashedLine

class ShipmentHeaderItem(
    val header: ListRow.HeaderRow,
    val itemClick: (ListRow.HeaderRow) -> Unit
) : Item(), ExpandableItem {
    /**
     * The setter is renamed because the property's generated setExpandableGroup(ExpandableGroup)
     * would clash on the JVM with the interface override below; reading the property before
     * setExpandableGroup has run throws UninitializedPropertyAccessException.
     */
    @set:JvmName("assignExpandableGroup")
    lateinit var expandableGroup: ExpandableGroup

    override fun getLayout(): Int = R.layout.cell_shipment_header

    /**
     * The when branches are tested in order and the first match wins, so a row that is both first
     * and last takes the isFirst branches, and a delivered row that never started gets the
     * finished style. For each position the three status tests cover every flag combination,
     * because started together with finished is caught by the finished-or-delivered test, so
     * exactly one branch always runs.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val shipmentViewHolder = viewHolder
        shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader).text =
            header.headerText
        // Example: a middle row with started true, finished and delivered false and success false
        // skips every earlier test, matches the last branch, and gets the error text style with
        // both lines at zero gap.
        when {
            // A first row has nothing above it, so its top line is removed; the bottom line gets a
            // zero gap once the step is finished or delivered.
            header.isFirst && (header.finished || header.delivered) -> {
                shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader)
                    .apply { styleHeaderText(this, TYPE_IS_FINISHED) }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.topHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_DISABLE_LINE)
                }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.bottomHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_FILLED_LINE)
                }
            }
            // A first row that has not started gets the default text and a bottom line with a 2dp
            // dash gap.
            header.isFirst && !header.started -> {
                shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader)
                    .apply { styleHeaderText(this, TYPE_IS_DEFAULT) }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.topHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_DISABLE_LINE)
                }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.bottomHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_EMPTY_LINE)
                }
            }
            // success only chooses between the in-progress and error text styles; the lines are
            // the same either way.
            header.isFirst && header.started && !header.finished -> {
                if (header.success) {
                    shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader)
                        .apply { styleHeaderText(this, TYPE_IS_IN_PROGRESS) }
                } else {
                    shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader)
                        .apply { styleHeaderText(this, TYPE_IS_ERROR) }
                }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.topHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_DISABLE_LINE)
                }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.bottomHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_FILLED_LINE)
                }
            }
            // Last rows mirror the first-row branches: the bottom line is removed and the top line
            // shows the state.
            header.isLast && (header.finished || header.delivered) -> {
                shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader)
                    .apply { styleHeaderText(this, TYPE_IS_FINISHED) }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.topHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_FILLED_LINE)
                }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.bottomHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_DISABLE_LINE)
                }
            }
            header.isLast && !header.started -> {
                shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader)
                    .apply { styleHeaderText(this, TYPE_IS_DEFAULT) }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.topHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_EMPTY_LINE)
                }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.bottomHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_DISABLE_LINE)
                }
            }
            header.isLast && header.started && !header.finished -> {
                if (header.success) {
                    shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader)
                        .apply { styleHeaderText(this, TYPE_IS_IN_PROGRESS) }
                } else {
                    shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader)
                        .apply { styleHeaderText(this, TYPE_IS_ERROR) }
                }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.topHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_EMPTY_LINE)
                }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.bottomHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_DISABLE_LINE)
                }
            }
            // Middle rows keep both lines: zero gap when done or in progress, a 2dp gap when not
            // started.
            !header.isFirst && !header.isLast && (header.finished || header.delivered) -> {
                shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader)
                    .apply { styleHeaderText(this, TYPE_IS_FINISHED) }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.topHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_FILLED_LINE)
                }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.bottomHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_FILLED_LINE)
                }
            }
            !header.isFirst && !header.isLast && !header.started -> {
                shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader)
                    .apply { styleHeaderText(this, TYPE_IS_DEFAULT) }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.topHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_EMPTY_LINE)
                }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.bottomHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_EMPTY_LINE)
                }
            }
            !header.isFirst && !header.isLast && header.started && !header.finished -> {
                if (header.success) {
                    shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader)
                        .apply { styleHeaderText(this, TYPE_IS_IN_PROGRESS) }
                } else {
                    shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader)
                        .apply { styleHeaderText(this, TYPE_IS_ERROR) }
                }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.topHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_FILLED_LINE)
                }
                shipmentViewHolder.containerView.findViewById<DashedLine>(
                    R.id.bottomHeaderMiddleLine
                ).apply {
                    styleDashedLine(this, TYPE_FILLED_LINE)
                }
            }
        }
        // The arrow is chosen from isExpanded as read before HeaderHolderBindLambda1 runs:
        // expanded shows ic_arrow_down, collapsed shows ic_arrow_up. styleHeaderText replaces the
        // end drawable on the next bind, so this arrow lasts only until the row is rebound.
        shipmentViewHolder.containerView.setOnClickListener {
            if (expandableGroup.isExpanded) {
                shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader)
                    .apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_down,
                            0
                        )
                    }
            } else {
                shipmentViewHolder.containerView.findViewById<MaterialTextView>(R.id.tvHeader)
                    .apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_up,
                            0
                        )
                    }
            }
            // Runs after the arrow has been set, with the original view holder and this item, and
            // receives the clicked view.
            HeaderHolderBindLambda1(viewHolder, this)(it)
        }
    }

    /**
     * Applies one of the four TYPE_IS_ constants; any other value leaves the view untouched. Each
     * style sets drawables, background tint, typeface, text colour and side margins, so nothing
     * carries over between recycled rows. The cast to MarginLayoutParams throws ClassCastException
     * if the parent's layout params are of another type.
     */
    private fun styleHeaderText(view: TextView, style: Int) {
        when (style) {
            TYPE_IS_IN_PROGRESS -> {
                view.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                view.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(view.context, R.color.color_primary)
                )
                view.typeface = Typeface.DEFAULT_BOLD
                view.setTextColor(ContextCompat.getColor(view.context, R.color.color_on_background))
                // Assigning layoutParams back, even the same object, makes the view request a new
                // layout so the changed margins take effect.
                view.layoutParams = view.layoutParams.apply {
                    with(this as ViewGroup.MarginLayoutParams) {
                        marginStart = 24.dpToPx()
                        marginEnd = 24.dpToPx()
                    }
                }
            }
            TYPE_IS_ERROR -> {
                view.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                view.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(view.context, R.color.color_error)
                )
                view.typeface = Typeface.DEFAULT_BOLD
                view.setTextColor(ContextCompat.getColor(view.context, R.color.color_surface))
                view.layoutParams = view.layoutParams.apply {
                    with(this as ViewGroup.MarginLayoutParams) {
                        marginStart = 24.dpToPx()
                        marginEnd = 24.dpToPx()
                    }
                }
            }
            TYPE_IS_DEFAULT -> {
                view.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                view.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(view.context, R.color.color_shipment_background)
                )
                view.typeface = Typeface.DEFAULT
                view.setTextColor(ContextCompat.getColor(view.context, R.color.color_shipment_disabled))
                view.layoutParams = view.layoutParams.apply {
                    with(this as ViewGroup.MarginLayoutParams) {
                        // Default rows use 80dp side margins, against the 24dp used by the
                        // in-progress and error styles.
                        marginStart = 80.dpToPx()
                        marginEnd = 80.dpToPx()
                    }
                }
            }
            TYPE_IS_FINISHED -> {
                view.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_status_ok,
                    0
                )
                view.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(view.context, R.color.color_shipment_background)
                )
                view.typeface = Typeface.DEFAULT
                view.setTextColor(ContextCompat.getColor(view.context, R.color.color_on_background))
                view.layoutParams = view.layoutParams.apply {
                    with(this as ViewGroup.MarginLayoutParams) {
                        // Finished rows use 24dp margins only when last; any other finished row
                        // gets 80dp like a default row. This is the only style that also reads
                        // header, so its result depends on the row and not only on the style
                        // argument.
                        if (header.isLast) {
                            marginStart = 24.dpToPx()
                            marginEnd = 24.dpToPx()
                        } else {
                            marginStart = 80.dpToPx()
                            marginEnd = 80.dpToPx()
                        }
                    }
                }
            }
        }
    }

    /**
     * The empty style sets a dash gap (2dp) and the filled style clears it. Disabled uses GONE rather than INVISIBLE, so the
     * line also gives up its space.
     */
    private fun styleDashedLine(line: DashedLine, style: Int) {
        // Values other than the three TYPE_*_LINE constants change nothing. The filled and empty
        // styles also set VISIBLE, so a line hidden in an earlier bind shows again.
        when (style) {
            TYPE_FILLED_LINE -> {
                line.visibility = View.VISIBLE
                line.dashGap = 0.dpToPx()
            }
            TYPE_EMPTY_LINE -> {
                line.visibility = View.VISIBLE
                line.dashGap = 2.dpToPx()
            }
            TYPE_DISABLE_LINE -> {
                line.visibility = View.GONE
            }
        }
    }

    /**
     * Groupie's ExpandableGroup calls this when it takes the item as its parent; the group is only
     * stored here for the click listener.
     */
    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    /**
     * Text styles use 0 to 3 and line styles 4 to 6, so the sets never overlap; both are plain
     * Int, so passing a constant to the wrong method compiles and simply matches no branch.
     */
    companion object {
        const val TYPE_IS_DEFAULT = 2
        const val TYPE_IS_ERROR = 1
        const val TYPE_IS_FINISHED = 3
        const val TYPE_IS_IN_PROGRESS = 0

        const val TYPE_FILLED_LINE = 4
        const val TYPE_EMPTY_LINE = 6
        const val TYPE_DISABLE_LINE = 5
    }
}
