/*
 * Acts as a View callback that sends the shipment flow from the summary to the sender address step
 * through the coordinator's navigator.
 */
package es.mellania.widget.presentation.shipment.zalvivia.summary

import android.view.View
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSummaryToSenderAddress

class SummaryGoToSenderAddress(private val fragment: SimpleShptSummaryFragment) : (View) -> Unit {
	override fun invoke(it: View) {
		// Fetched fresh per invocation instead of being cached in a field.
		val navigator = fragment.viewModel.simpleShptCoordinator.simpleShptNavigator
		navigator.
			executeNavigation(true, SimpleShptNavigatorGoFromSummaryToSenderAddress(navigator))
	}
}
