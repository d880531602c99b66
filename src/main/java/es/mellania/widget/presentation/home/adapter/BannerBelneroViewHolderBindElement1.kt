package es.mellania.widget.presentation.home.adapter

import android.view.View
import app.home.holder.PromoItemHolder
import app.home.message.BannerState

/**
 * Passes the captured BelneRo banner and the clicked view to the holder.
 */
class BannerBelneroViewHolderBindElement1(
    private val holder: PromoItemHolder,
    private val item: BannerState.BelneRoBanner
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.onItemClicked(item, it)
    }
}
