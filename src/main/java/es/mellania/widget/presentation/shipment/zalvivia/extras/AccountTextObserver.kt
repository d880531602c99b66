/*
 * Pushes the view model's account value into the account text field.
 */
package es.mellania.widget.presentation.shipment.zalvivia.extras

/**
 * Account text change observer for viewModel.
 */
class AccountTextObserver(private val fragment: SimpleShptExtrasFragment) : (String) -> Unit {

    override fun invoke(account: String) {
        fragment.run {
            binding.etZalviViaExtrasAccount.apply {
                // Equal text is skipped, so setText does not reset the cursor or fire the text
                // listeners again.
                if (account != text.toString()) {
                    setText(account)
                }
            }
        }
    }

}
