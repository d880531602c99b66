/*
 * Callable that moves from the customs payment gateway to the customs ticket screen and passes
 * along whether payment was confirmed.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.nav.navigation.CustomsNavigator
import es.mellania.widget.R
import es.mellania.widget.presentation.navigation.base.BaseNavigator

class CustomsTicketAction(
    private val navigator: CustomsNavigator,
    private val paymentNotConfirmed: Boolean
) : () -> Unit {

    override fun invoke() {
        // These options are computed first so the navigate call below can apply them. Clearing is
        // always requested, toward shipmentLocatorFragment, and BaseNavigator decides what is
        // actually popped.
        val navOptions = navigator
            .clearBackStackToWithType(
                shouldClear = true,
                desiredDest = R.id.shipmentLocatorFragment,
                noBackStack = false,
                type = BaseNavigator.NavigationType.NORMAL
            )
        navigator.activeFragment?.findNavController()?.navigate(
            R.id.action_customsPaymentGatewayFragment_to_customsTicketFragment,
            Bundle().apply {
                // The value is stored under this literal key, so the receiving side must read the
                // same string.
                putBoolean("paymentNotConfirmed", paymentNotConfirmed)
            },
            navOptions
        )
    }
}
