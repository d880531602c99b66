/*
 * A View-taking function that hands its captured favourite item to the holder's
 * itemClickListener.onItemClick.
 */
package es.mellania.widget.presentation.favourite

import android.view.View
import app.favourite.ui.FavouriteAdapter
import es.mellania.widget.domain.FavouriteSharedPreferences

class FavouriteAdapterViewHolderBindRecent1(
    private val holder: FavouriteAdapter.ViewHolder,
    private val item: FavouriteSharedPreferences
) :
    (View) -> Unit {
    /**
     * The view is ignored; the item reported is the one fixed at construction.
     */
    override fun invoke(it: View) {
        holder.itemClickListener.onItemClick(item)}
}
