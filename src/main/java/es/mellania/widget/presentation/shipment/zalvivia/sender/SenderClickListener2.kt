/*
 * Click handler that cancels through the fragment's shipment view model, ignoring the clicked
 * view.
 */
package es.mellania.widget.presentation.shipment.zalvivia.sender

import android.view.View

class SenderClickListener2(private val owner: SimpleShptSenderFragment): (View) -> Unit {
    override fun invoke(it: View) {
        owner.shipmentViewModel().cancel()
    }
}
