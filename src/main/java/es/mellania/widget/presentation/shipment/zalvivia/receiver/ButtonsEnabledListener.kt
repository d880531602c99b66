/*
 * Keeps the continue and save-changes buttons in step, so both always share one enabled state.
 */
package es.mellania.widget.presentation.shipment.zalvivia.receiver

internal class ButtonsEnabledListener(private val fragment: SimpleShptReceiverFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {

        fragment.binding.bContinue.isEnabled = enabled
        fragment.binding.bSaveChanges.isEnabled = enabled
    }
}
