package es.mellania.widget.presentation.shipment.zalvivia.measurements

import android.view.View
import es.mellania.widget.presentation.navigation.`SimpleShptNavigator$goFromMeasurementsToInfo$1`

class GoToInfoClickListener(private val fragment: SimpleShptMeasurementsFragment) :
        Function1<View, Unit> {

    override fun invoke(it: View) {
        val navigator = fragment.viewModel.coordinator.navigator
        // Added to the back stack, so pressing back returns from the info screen to measurements.
        navigator.executeNavigation(shouldAddToBackStack = true,
                action = `SimpleShptNavigator$goFromMeasurementsToInfo$1`(navigator))
    }
}
