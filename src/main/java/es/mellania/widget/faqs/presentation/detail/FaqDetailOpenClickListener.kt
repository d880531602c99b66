/*
 * Expands one FAQ detail row on click, marking its model open, then redrawing the holder expanded
 * with the item's last flag as updating.
 */
package es.mellania.widget.faqs.presentation.detail

import android.view.View

class FaqDetailOpenClickListener(
    private val holder: FaqDetailAdapter.FaqDetailViewHolder,
    private val item: FaqDetailAdapterModel
) : (View) -> Unit {
    override fun invoke(it: View) {
        item.closed = false
        holder.updateExpansion(
            closed = false,
            updating = item.last
        )
    }
}
