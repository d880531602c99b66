/*
 * Navigates from the payment preview screen to the payment screen with an empty bundle and the
 * action's default options, doing nothing when no fragment is active.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromPaymentPreviewToPayment(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            navigate(
                R.id.action_simpleShptPaymentPreviewFragment_to_simpleShptPaymentFragment,
                Bundle(),
                null
            )
        }
    }
}
