/*
 * A click handler that reports its item and holder to the adapter's item-click listener.
 */
package es.mellania.widget.presentation.profile

import app.profile.adapter.ProfileAdapter
import app.profile.adapter.ProfileElement

import android.view.View

class ProfileListItemClick(
    private val holder: ProfileAdapter.ProfileViewHolder,
    private val item: ProfileElement
) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.adapter.itemClick.onItemClick(item, holder)
    }

}
