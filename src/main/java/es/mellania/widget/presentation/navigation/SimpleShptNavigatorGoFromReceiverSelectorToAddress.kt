/*
 * Navigates from the receiver selector screen to the address screen, forwarding the caller's edit
 * and resetAddress flags as arguments and the caller's navigation options.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromReceiverSelectorToAddress(
    private val navigator: PostcodeNavigator,
    private val edit: Boolean,
    private val resetAddress: Boolean,
    private val navOptions: NavOptions?
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            val bundle: Bundle = Bundle().apply {
                // Both flags come straight from the constructor, so one instance always sends the
                // same values.
                putBoolean("edit", edit)
                putBoolean("resetAddress", resetAddress)
            }
            navigate(
                R.id.action_simpleShptReceiverSelectorFragment_to_simpleShptAddressFragment,
                bundle,
                navOptions
            )
        }
    }
}
