/*
 * Invoked with a View, it asks the summary fragment's shipment navigator to move from the summary
 * to the sender step.
 */
package es.mellania.widget.presentation.shipment.zalvivia.summary

import android.view.View
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSummaryToSender

class SummaryGoToSender(private val fragment: SimpleShptSummaryFragment) : (View) -> Unit {
	override fun invoke(it: View) {
		val navigator = fragment.viewModel.simpleShptCoordinator.simpleShptNavigator
		// The step object is built around the same navigator that then executes it.
		navigator.
			executeNavigation(true, SimpleShptNavigatorGoFromSummaryToSender(navigator))
	}
}
