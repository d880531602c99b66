/*
 * Runs the summary-to-receiver-address navigation step when invoked with a View, via the navigator
 * reached through the fragment's view model.
 */
package es.mellania.widget.presentation.shipment.zalvivia.summary

import android.view.View
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSummaryToReceiverAddress

class SummaryGoToReceiverAddress(private val fragment: SimpleShptSummaryFragment) : (View) -> Unit {
	override fun invoke(it: View) {
		// The chain is read at invocation time, so construction does not touch the view model.
		val navigator = fragment.viewModel.simpleShptCoordinator.simpleShptNavigator
		navigator.
			executeNavigation(true, SimpleShptNavigatorGoFromSummaryToReceiverAddress(navigator))
	}
}
