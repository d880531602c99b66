/*
 * Forwards a click on a suggestion row to the holder's item-click listener, passing the bound
 * SuggestionAddress rather than the view.
 */
package es.mellania.widget.presentation.search

import android.view.View
import app.search.SuggestionsAdapter
import es.mellania.widget.domain.SuggestionAddress

class BindSuggestionClickAction(
    private val holder: SuggestionsAdapter.ViewHolder,
    private val item: SuggestionAddress
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.itemClick.onItemClick(item)
    }
}
