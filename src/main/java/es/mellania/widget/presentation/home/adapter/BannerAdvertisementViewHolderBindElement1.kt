/*
 * A View-taking function that passes its captured ad banner, together with the invoking view, to
 * the holder's onItemClicked.
 */
package es.mellania.widget.presentation.home.adapter

import android.view.View
import app.home.holder.ClickableItemHolder
import app.home.message.BannerState

class BannerAdvertisementViewHolderBindElement1(private val holder:ClickableItemHolder,private val item: BannerState.AdBanner) :
    (View) -> Unit {
    override fun invoke(it: View) {
        holder.onItemClicked(item, it)
    }
}
