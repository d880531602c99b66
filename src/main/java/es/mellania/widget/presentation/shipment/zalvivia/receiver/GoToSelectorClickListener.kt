/*
 * Saves the current personal data and contact, either of which is null when its form is absent,
 * then moves from the receiver step to the selector.
 */
package es.mellania.widget.presentation.shipment.zalvivia.receiver

import android.view.View

internal class GoToSelectorClickListener(private val fragment: SimpleShptReceiverFragment) : (View) -> Unit {
    override fun invoke(it: View) {

        val viewModel = fragment.viewModel
        val data = fragment.personalData?.getData()
        val contact = fragment.contactData?.getContact()
        viewModel.saveReceiverData(data, contact)

        viewModel.simpleShptCoordinator.simpleShptNavigator.goFromReceiverToSelector()
    }
}
