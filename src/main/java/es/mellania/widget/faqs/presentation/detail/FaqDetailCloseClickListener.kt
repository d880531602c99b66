/*
 * Collapses one FAQ detail row on click, marking its model closed, then redrawing the holder
 * collapsed with the item's last flag as updating.
 */
package es.mellania.widget.faqs.presentation.detail

import android.view.View

class FaqDetailCloseClickListener(
    private val holder: FaqDetailAdapter.FaqDetailViewHolder,
    private val item: FaqDetailAdapterModel
) : (View) -> Unit {
    override fun invoke(it: View) {
        item.closed = true
        holder.updateExpansion(
            closed = true,
            updating = item.last
        )
    }
}
