package app.navigation.coordinator

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import es.mellania.widget.R
import es.mellania.widget.presentation.navigation.IxlelioEditSenderOptions
import es.mellania.widget.presentation.navigation.IxlelioGoBackAction
import es.mellania.widget.presentation.navigation.IxlelioNavigator
import es.mellania.widget.presentation.navigation.IxlelioPaymentOptions
import es.mellania.widget.presentation.navigation.coordinator.IxlelioState
import es.mellania.widget.presentation.previousState

/**
 * Leads the burofax through its steps (sender, receiver, PDF, summary, payment, end) and keeps the
 * step it is on. Navigation is skipped without error when no screen is shown.
 */
class IxlelioCoordinator(
    val navigator: IxlelioNavigator,
    val shipmentCoordinator: ShipmentCoordinator
) {
    var state = IxlelioState.SENDER

    /** One screen back: an edit goes back to the summary, any other step to the one before. */
    fun goBack() {
        IxlelioGoBackAction(navigator)()
        state = state.previousState()
    }

    /** From the summary to the payment of the registered burofax. */
    fun goToPaymentSelection() {
        val clearOptions = navigator.clearBackStackTo(false, R.id.ixlelioPaymentFragment)
        navigator.activeFragment?.findNavController()?.navigate(R.id.action_to_ixlelioPaymentFragment, null, navOptions(IxlelioPaymentOptions(clearOptions)))
        state = IxlelioState.PAYMENT
    }

    /** From the summary back to the sender, to edit it. */
    fun goToEditSender() {
        val clearOptions = navigator.clearBackStackTo(false, R.id.ixlelioSenderFragment)
        navigator.activeFragment?.findNavController()?.navigate(R.id.action_to_ixlelioSenderFragment,
            Bundle().apply { putBoolean("editMode", true) }, navOptions(IxlelioEditSenderOptions(clearOptions)))
        state = IxlelioState.SENDER_EDIT
    }

    /** The burofax is left: back to the hub, and the next one starts at its sender. */
    fun cancel() {
        shipmentCoordinator.goToShipment()
        state = IxlelioState.SENDER
    }
}
