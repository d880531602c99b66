/*
 * Handles a back tap by calling the view model's onBack, with navigation to the nav host as its
 * callback.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import android.view.View

class BackNavigationListener(
    private val fragment: SimpleShptMeasurementsFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.onBack {
            fragment.viewModel.navigateToNavHost()
        }
    }
}
