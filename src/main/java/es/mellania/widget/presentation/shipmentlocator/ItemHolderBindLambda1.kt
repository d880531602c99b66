/*
 * Click handler for a shipment event row that requests the office for the event's codired, then
 * calls invokeWithListener with the item's analytics.
 */
package es.mellania.widget.presentation.shipmentlocator

import android.view.View
import app.shipment.locator.ShipmentEventItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder as ShipmentViewHolder
import app.ui.helpers.invokeWithListener

internal class ItemHolderBindLambda1(
  private val eventItem: ShipmentEventItem,
  private val viewHolder: ShipmentViewHolder
) : (View) -> Unit {
  override fun invoke(v: View) {
    eventItem.apply {
      // A null codired throws here, before the analytics call is reached.
      viewModel.getOffice(eventItem.codired!!)
      invokeWithListener(
        "af4bc26bb21a2fb7ca2d721ad54c232a",
        analytics
      )
    }
  }
}
