/*
 * A click handler, usable as a plain (View) -> Unit, that ignores the clicked view and passes its
 * bound shipment to the holder adapter's itemPressed.
 */
package es.mellania.widget.presentation.customs.historical

import android.view.View
import app.customs.historical.CustomsHistoricalAdapter
import es.mellania.widget.domain.model.customs.CustomsShipment

class CustomsHistoricalItemClick(
    private val viewHolder: CustomsHistoricalAdapter.CustomsHistoricalViewHolder,
    private val item: CustomsShipment
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        viewHolder.adapter.itemPressed(item)
    }
}
