/*
 * Sets the Pee checkbox from the view model's flag, so the box always follows that flag.
 */
package es.mellania.widget.presentation.shipment.zalvivia.extras

/**
 * Pee check observer for viewModel.
 */
class PeeCheckedObserver(private val fragment: SimpleShptExtrasFragment) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) = fragment.run {
        binding.cbZalviViaExtrasPee.isChecked = enabled
    }

}
