package es.mellania.widget.presentation.shipment.zalvivia.extras

import android.view.View
import core.app.android.base.view.extensions.formatDecimal

/**
 * Click listener for the save changes button.
 */
class SaveChangesClickListener(private val fragment: SimpleShptExtrasFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.run {
            viewModel.apply {
                // Same steps as continue: format the price field, apply enabled extras, then go to
                // the summary.
                binding.etZalviViaExtrasPrice.formatDecimal()
                applyEnabledExtras()
                simpleShptCoordinator.navigator.goFromExtrasToSummary()
            }
        }
    }

}
