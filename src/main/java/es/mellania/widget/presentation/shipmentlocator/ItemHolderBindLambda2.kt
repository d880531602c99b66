/*
 * Click handler that shows a CorreosSnackbar over the row's item view, carrying the event's
 * more-info text, a secondary-colour card and an info icon.
 */
package es.mellania.widget.presentation.shipmentlocator

import android.view.View
import androidx.core.content.ContextCompat
import app.navigation.views.CorreosSnackbar
import app.shipment.locator.ShipmentEventItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder as ShipmentViewHolder
import es.mellania.widget.R

internal class ItemHolderBindLambda2(
  private val eventItem: ShipmentEventItem,
  private val viewHolder: ShipmentViewHolder
) : (View) -> Unit {
  override fun invoke(v: View) {
    // Duration is passed as 4000, in whatever unit CorreosSnackbar expects.
    val snackbar = CorreosSnackbar.make(container = viewHolder.itemView, duration = 4000)
    // A period is always appended, even when the text already ends in one.
    snackbar.withText("${eventItem.eventItem.moreInfoText}.")
    snackbar.withCardColor(ContextCompat.getColor(snackbar.context, R.color.color_secondary))
    snackbar.withImage(snackbar.context.getDrawable(R.drawable.ic_info_rounded))
    snackbar.show()
  }
}
