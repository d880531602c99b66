/*
 * A View-taking function that hands its captured favourite item to the holder's onRemoveClick
 * listener method.
 */
package es.mellania.widget.presentation.favourite

import android.view.View
import app.favourite.ui.FavouriteAdapter
import es.mellania.widget.domain.FavouriteSharedPreferences

class FavouriteAdapterViewHolderBindRecent2(
    private val holder: FavouriteAdapter.ViewHolder,
    private val item: FavouriteSharedPreferences
) :
    (View) -> Unit {
    /**
     * Ignores the view argument, so any view that invokes it reports the same item.
     */
    override fun invoke(it: View) {
        holder.itemClickListener.onRemoveClick(item)}
}
