package es.mellania.widget.presentation.shipment.zalvivia.extras

import kotlinx.coroutines.launch

/**
 * Price changed listener for viewModel.
 */
class PriceChangedListener(private val fragment: SimpleShptExtrasFragment) : (String) -> Unit {

    override fun invoke(price: String) {
        fragment.run {
            viewModel.apply {
                // Unchanged values are skipped, so setting the same text back does not re-trigger
                // the continue check.
                if (price != viewModel._price.value) {
                    viewModel._price.value = price
                    // The continue check runs in a coroutine after the new price is stored.
                    scope.launch { checkContinue() }
                }
            }
        }
    }

}
