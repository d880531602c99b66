/*
 * A click handler that ignores the clicked View and forwards its fixed favourite item to the
 * holder's primary action.
 */
package es.mellania.widget.presentation.profile

import app.profile.adapter.FavouriteAdapter
import app.profile.adapter.ProfileElement

import android.view.View

class FavouriteBindProfileClick(
    private val holder: FavouriteAdapter.FavouriteViewHolder,
    private val item: ProfileElement.Favourite
) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.itemClick.onPrimaryAction(item)
    }

}
