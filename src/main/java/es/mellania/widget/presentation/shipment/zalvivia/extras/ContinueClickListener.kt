/*
 * Handles a continue click by formatting the price field, applying the enabled extras through the
 * view model, then moving from extras to the summary.
 */
package es.mellania.widget.presentation.shipment.zalvivia.extras

import android.view.View
import app.ui.visibility.ViewVisibilityUtils

/**
 * Click listener for the continue button.
 */
class ContinueClickListener(private val fragment: SimpleShptExtrasFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.run {
            viewModel.apply {
                // Formatting runs before the extras are applied and before the screen is left.
                ViewVisibilityUtils.formatDecimal(binding.etZalviViaExtrasPrice, 2, 0)
                applyEnabledExtras()
                simpleShptCoordinator.simpleShptNavigator.goFromExtrasToSummary()
            }
        }
    }

}
