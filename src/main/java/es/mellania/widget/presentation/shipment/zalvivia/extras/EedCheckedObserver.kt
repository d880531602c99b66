/*
 * Sets the Eed checkbox from the view model's flag, so the box always follows that flag.
 */
package es.mellania.widget.presentation.shipment.zalvivia.extras

/**
 * EED check observer for viewModel.
 */
class EedCheckedObserver(private val fragment: SimpleShptExtrasFragment) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) = fragment.run {
        binding.cbZalviViaExtrasEed.isChecked = enabled
    }

}
