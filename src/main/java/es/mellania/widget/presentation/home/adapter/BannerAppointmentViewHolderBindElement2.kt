/*
 * Forwards the captured appointment banner and the invoking view to the holder's onItemClicked
 * each time it runs.
 */
package es.mellania.widget.presentation.home.adapter

import android.view.View
import app.home.holder.BannerItemHolder
import app.home.message.BannerState

class BannerAppointmentViewHolderBindElement2(private val holder: BannerItemHolder,private val item: BannerState.AppointmentBanner) :
    (View) -> Unit {
    override fun invoke(it: View) {
        holder.onItemClicked(item, it)
    }
}
