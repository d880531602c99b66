/*
 * Enables or disables the continue and save-changes buttons together from one view model flag, so
 * both always share one state.
 */
package es.mellania.widget.presentation.shipment.zalvivia.extras

/**
 * Buttons enable change observer for viewModel.
 */
class ButtonsEnabledObserver(private val fragment: SimpleShptExtrasFragment) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) = fragment.run {
        binding.bZalviViaContinue.isEnabled = enabled
        binding.bZalviViaSaveChanges.isEnabled = enabled
    }

}
