package es.mellania.widget.presentation.shipment.zalvivia.summary

import android.view.View
import es.mellania.widget.presentation.navigation.GoFromSummaryToSender

/**
 * Click handler that moves from the summary to the sender step, reading the navigator at click
 * time.
 */
class SummaryGoToSender(private val fragment: SimpleShptSummaryFragment) : (View) -> Unit {
	override fun invoke(it: View) {
		val navigator = fragment.viewModel.navigation.navigator
		navigator.
			executeNavigation(true, GoFromSummaryToSender(navigator))
	}
}
