package es.mellania.widget.presentation.shipment.zalvivia.summary

import android.view.View
import es.mellania.widget.presentation.navigation.GoFromSummaryToReceiver

/**
 * Click handler that moves from the summary to the receiver step through the fragment's view model
 * navigator.
 */
class SummaryGoToReceiver(private val fragment: SimpleShptSummaryFragment) : (View) -> Unit {
	override fun invoke(it: View) {
		val navigator = fragment.viewModel.navigation.navigator
		navigator.
			executeNavigation(true, GoFromSummaryToReceiver(navigator))
	}
}
