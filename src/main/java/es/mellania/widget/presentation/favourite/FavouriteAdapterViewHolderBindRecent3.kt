/*
 * A View-taking function that forwards its captured favourite item to the holder's onDetailsClick
 * listener method.
 */
package es.mellania.widget.presentation.favourite

import android.view.View
import app.favourite.ui.FavouriteAdapter
import es.mellania.widget.domain.FavouriteSharedPreferences

class FavouriteAdapterViewHolderBindRecent3(
    private val holder: FavouriteAdapter.ViewHolder,
    private val item: FavouriteSharedPreferences
) :
    (View) -> Unit {
    /**
     * itemClickListener is read from the holder at each call, not at construction.
     */
    override fun invoke(it: View) {
        holder.itemClickListener.onDetailsClick(item)
    }
}
