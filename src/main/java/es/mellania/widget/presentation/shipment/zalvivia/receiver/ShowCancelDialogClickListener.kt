/*
 * Turns a click on any view into the view model's cancel dialog request; the view itself is
 * ignored.
 */
package es.mellania.widget.presentation.shipment.zalvivia.receiver

import android.view.View

internal class ShowCancelDialogClickListener(private val fragment: SimpleShptReceiverFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.viewModel.showCancelDialog()
    }
}
