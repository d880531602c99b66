/*
 * A View-taking function that passes its captured appointment banner and the invoking view to the
 * holder's onItemClicked.
 */
package es.mellania.widget.presentation.home.adapter

import android.view.View
import app.home.holder.BannerItemHolder
import app.home.message.BannerState

class BannerAppointmentViewHolderBindElement1(
    private val holder: BannerItemHolder,
    private val item: BannerState.AppointmentBanner
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.onItemClicked(item, it)
    }
}
