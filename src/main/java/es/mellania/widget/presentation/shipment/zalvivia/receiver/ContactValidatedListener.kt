/*
 * Records the contact form's validity on the view model, then recomputes whether continuing is
 * allowed.
 */
package es.mellania.widget.presentation.shipment.zalvivia.receiver

internal class ContactValidatedListener(private val fragment: SimpleShptReceiverFragment) : (Boolean) -> Unit {
    override fun invoke(valid: Boolean) {
        fragment.viewModel.apply {
            contactValidated = valid

            updateContinueEnabled()
        }
    }
}
