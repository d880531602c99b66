/*
 * Click handler that passes the view model a confirmSend action plus the summary view's current
 * profile data.
 */
package es.mellania.widget.presentation.shipment.zalvivia.sender

import android.view.View

class SenderClickListener1(private val owner: SimpleShptSenderFragment): (View) -> Unit {
    override fun invoke(it: View) {
        // Null if summaryView() returns null.
        val currentProfile = owner.summaryView()?.getProfileData()
        owner
            .shipmentViewModel()
            .validateAndRun(
                run = { owner.shipmentViewModel().confirmSend() },
                currentProfile = currentProfile)
    }
}
