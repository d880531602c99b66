/*
 * Called with a View, it navigates from the shipment summary to the delivery type step using the
 * navigator obtained via the fragment.
 */
package es.mellania.widget.presentation.shipment.zalvivia.summary

import android.view.View
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromSummaryToTypeDelivery

class SummaryGoToTypeDelivery(private val fragment: SimpleShptSummaryFragment) : (View) -> Unit {
	override fun invoke(it: View) {
		val navigator = fragment.viewModel.simpleShptCoordinator.simpleShptNavigator
		// The navigation object wraps this navigator, which is also the one executing it.
		navigator.
			executeNavigation(true, SimpleShptNavigatorGoFromSummaryToTypeDelivery(navigator))
	}
}
