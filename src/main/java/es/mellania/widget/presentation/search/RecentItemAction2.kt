/*
 * Click handler for a recent-address row that passes that row's SuggestionAddress to the holder's
 * itemClick listener as a delete request.
 */
package es.mellania.widget.presentation.search

import android.view.View
import app.search.RecentsAdapter

import es.mellania.widget.domain.SuggestionAddress

class RecentItemAction2(
    private val holder: RecentsAdapter.RecentViewHolder,
    private val item: SuggestionAddress
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.itemClick.onDeleteClick(item)
    }
}
