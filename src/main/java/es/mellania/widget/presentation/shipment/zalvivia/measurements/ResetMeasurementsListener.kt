/*
 * Click handler that only asks the view model to show the cancel dialog. It resets nothing itself.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import android.view.View

class ResetMeasurementsListener(
    private val fragment: SimpleShptMeasurementsFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.showCancelDialog()
    }
}
