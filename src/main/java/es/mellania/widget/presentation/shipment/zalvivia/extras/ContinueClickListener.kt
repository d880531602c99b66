package es.mellania.widget.presentation.shipment.zalvivia.extras

import android.view.View
import core.app.android.base.view.extensions.formatDecimal

/**
 * Click listener for the continue button.
 */
class ContinueClickListener(private val fragment: SimpleShptExtrasFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.run {
            viewModel.apply {
                // Order matters: format the price field, apply enabled extras, then move to the
                // summary.
                binding.etZalviViaExtrasPrice.formatDecimal()
                applyEnabledExtras()
                simpleShptCoordinator.navigator.goFromExtrasToSummary()
            }
        }
    }

}
