package es.mellania.widget.presentation.shipmentlocator

import android.view.View
import app.nav.dpToPx
import app.shipment.locator.ShipmentHeaderItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder as ShipmentViewHolder
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.DashedLine

internal class HeaderHolderBindLambda1(
        private val holder: ShipmentViewHolder,
        private val headerItem: ShipmentHeaderItem
): Function1<View, Unit> {
  override fun invoke(it: View) {
    headerItem.itemClick(headerItem.header)

    val groupItem = headerItem.expandableGroup
    // The count is read before the toggle so the difference gives the changed range.
    val previousItemCount = groupItem.itemCount

    // Determine if the item is currently expanded.
    val isExpandedBeforeChange = groupItem.isExpanded

    // Toggle the expanded state.
    groupItem.isExpanded = !isExpandedBeforeChange

    // Fetch the number of currently visible items.
    val currentItemCount = groupItem.itemCount

    // Update the adapter based on whether the number of visible items changed.
    when {
      // On collapse the removed range starts after the items still visible: 5 visible becoming 1
      // removes 4 items from position 1. Equal counts fall to the insert branch with a count of 0.
      previousItemCount > currentItemCount -> {
        // If previously more items were visible than currently (collapsed), we notify removal of items.
        groupItem.notifyItemRangeRemoved(
                currentItemCount,
                previousItemCount - currentItemCount
        )
      }

      else -> {
        // If the number of items has increased or remained the same, we notify insertion.
        groupItem.notifyItemRangeInserted(
                previousItemCount,
                currentItemCount - previousItemCount
        )
      }
    }

    // For a started, unfinished header the dash gap follows the expanded state.
    if (headerItem.header.started && !headerItem.header.finished && !headerItem.expandableGroup.isExpanded) {
      // Collapsed gets a 2dp gap and expanded gets none; headers that are not started, or are
      // finished, keep their current gap.
      holder.itemView.findViewById<DashedLine>(R.id.bottomHeaderMiddleLine).dashGap = 2.dpToPx()
    } else if (headerItem.header.started && !headerItem.header.finished && headerItem.expandableGroup.isExpanded) {
      holder.itemView.findViewById<DashedLine>(R.id.bottomHeaderMiddleLine).dashGap = 0.dpToPx()
    }
  }
}
