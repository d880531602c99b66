/*
 * Click handler that asks the shipment navigator, reached through the fragment's view model
 * coordinator, to move from the measurements screen to the info screen.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import android.view.View
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromMeasurementsToInfo

class GoToInfoClickListener(private val fragment: SimpleShptMeasurementsFragment) :
        Function1<View, Unit> {

    override fun invoke(it: View) {
        val navigator = fragment.viewModel.simpleShptCoordinator.simpleShptNavigator
        navigator.executeNavigation(true, SimpleShptNavigatorGoFromMeasurementsToInfo(navigator))
    }
}
