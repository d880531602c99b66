/*
 * Turns a View event into navigation from the shipment summary to the receiver step, using the
 * navigator held by the fragment's coordinator.
 */
package es.mellania.widget.presentation.shipment.zalvivia.summary

import android.view.View
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSummaryToReceiver

class SummaryGoToReceiver(private val fragment: SimpleShptSummaryFragment) : (View) -> Unit {
	override fun invoke(it: View) {
		// Looked up on each call rather than kept from construction.
		val navigator = fragment.viewModel.simpleShptCoordinator.simpleShptNavigator
		navigator.
			executeNavigation(true, SimpleShptNavigatorGoFromSummaryToReceiver(navigator))
	}
}
