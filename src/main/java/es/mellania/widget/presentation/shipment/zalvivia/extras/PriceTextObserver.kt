/*
 * Pushes the view model's price value into the price text field.
 */
package es.mellania.widget.presentation.shipment.zalvivia.extras

/**
 * Price text change observer for viewModel.
 */
class PriceTextObserver(private val fragment: SimpleShptExtrasFragment) : (String) -> Unit {

    override fun invoke(price: String) {
        fragment.run {
            binding.etZalviViaExtrasPrice.apply {
                // Equal text is skipped, so setText does not reset the cursor or fire the text
                // listeners again.
                if (price != text.toString()) {
                    setText(price)
                }
            }
        }
    }

}
