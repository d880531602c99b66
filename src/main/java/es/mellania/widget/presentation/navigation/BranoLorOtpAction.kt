/*
 * Callable that, when invoked, navigates from the navigator's active fragment along the OTP
 * action, with no arguments and no options.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.fragment.findNavController
import m.a.a.b.navigation.ContactsNavigator
import es.mellania.widget.R

class BranoLorOtpAction(private val navigator: ContactsNavigator) : () -> Unit {

    override fun invoke() {
        // If no fragment is active, or it has no NavController, nothing happens.
        navigator.activeFragment?.findNavController()?.navigate(
            R.id.action_to_branoLorOTPFragment,
            null,
            null
        )
    }
}
