/*
 * Click handler that ignores the clicked view and passes the bound filter to its view holder's
 * itemClick.
 */
package es.mellania.widget.presentation.belnero.adapter

import android.view.View
import es.mellania.widget.domain.model.Filter
import app.belnero.adapter.FilterAdapter

internal class FilterItemClick(
    private val viewHolder: FilterAdapter.FilterViewHolder,
    private val item: Filter,
) : (View) -> Unit {

    override fun invoke(it: View) {
        viewHolder.itemClick(item)
    }
}
