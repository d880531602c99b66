/*
 * Forwards the captured BelneRo banner and the invoking view to the holder's onItemClicked each
 * time it is invoked.
 */
package es.mellania.widget.presentation.home.adapter

import android.view.View
import app.home.holder.PromoItemHolder
import app.home.message.BannerState

class BannerBelneroViewHolderBindElement2(
    private val holder: PromoItemHolder,
    private val item: BannerState.BelneRoBanner
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.onItemClicked(item, it)
    }
}
