/*
 * Navigates from the receiver screen to the receiver selector screen with edit set to false,
 * skipping navigation when the navigator has no active fragment.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromReceiverToSelector(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            navigate(
                R.id.action_simpleShptReceiverFragment_to_simpleShptReceiverSelectorFragment,
                Bundle().apply { putBoolean("edit", false) },
                null
            )
        }
    }
}
