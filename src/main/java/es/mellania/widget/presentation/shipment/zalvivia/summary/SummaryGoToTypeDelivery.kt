package es.mellania.widget.presentation.shipment.zalvivia.summary

import android.view.View
import es.mellania.widget.presentation.navigation.GoFromSummaryToTypeDelivery

/**
 * Click handler that opens the delivery-type step from the summary.
 */
class SummaryGoToTypeDelivery(private val fragment: SimpleShptSummaryFragment) : (View) -> Unit {
	override fun invoke(it: View) {
		val navigator = fragment.viewModel.navigation.navigator
		navigator.
			executeNavigation(true, GoFromSummaryToTypeDelivery(navigator))
	}
}
