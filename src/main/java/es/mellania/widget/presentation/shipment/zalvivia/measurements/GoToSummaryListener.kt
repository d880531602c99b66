/*
 * Click handler that copies the view model's measurements into zalviViaData and navigates from the
 * measurements screen to the summary screen.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import android.view.View
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromMeasurementsToSummary

class GoToSummaryListener(
    private val fragment: SimpleShptMeasurementsFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.zalviViaData.measurements =
            fragment.viewModel.measurements
        fragment.viewModel.simpleShptCoordinator.simpleShptNavigator.executeNavigation(
            true,
            SimpleShptNavigatorGoFromMeasurementsToSummary(
                fragment.viewModel.simpleShptCoordinator.simpleShptNavigator
            )
        )
        // The dialog coordinator is dismissed only after navigation has been requested.
        fragment.viewModel.simpleShptDialogCoordinator.dismiss()
    }
}
