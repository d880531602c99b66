/*
 * Handles a click on the receiver selector's next control by passing the fragment view model's
 * edit flag and a dialog flag to its navigator's address route.
 */
package es.mellania.widget.presentation.shipment.zalvivia.receiverSelector

import android.view.View
import es.mellania.widget.domain.model.ReceiverType

internal class ReceiverSelectorNextClickListener(
    private val fragment: SimpleShptReceiverSelectorFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        with (fragment) {
            val vModel = this.viewModel

            // A null data, receiver or type also counts as not ADDRESS, giving true.
            val showAlreadySelectedDialog = vModel.data?.receiver?.type != ReceiverType.ADDRESS
            val isEdit = vModel.edit
            // Editing navigates with the normal animation, otherwise as a modal
            vModel.simpleShptCoordinator.simpleShptNavigator.goFromReceiverSelectorToAddress(
                isEdit, showAlreadySelectedDialog
            )
        }
    }
}
