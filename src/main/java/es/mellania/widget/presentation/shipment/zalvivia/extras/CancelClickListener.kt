/*
 * Handles a cancel click by asking the view model to show its cancel dialog; the clicked view is
 * not used.
 */
package es.mellania.widget.presentation.shipment.zalvivia.extras

import android.view.View

/**
 * Click listener for the cancel action.
 */
class CancelClickListener(private val fragment: SimpleShptExtrasFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.run {
            viewModel.showCancelDialog()
        }
    }

}
