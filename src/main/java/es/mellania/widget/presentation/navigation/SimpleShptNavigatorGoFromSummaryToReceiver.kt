/*
 * Navigates from the summary screen to the receiver screen, sending edit as true while editMode,
 * the mode flags and the address and id strings stay false or null.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromSummaryToReceiver(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            val bundle: Bundle = Bundle().apply {
                putBoolean("officeMode", false)
                putBoolean("citypaqMode", false)
                putBoolean("editMode", false)
                putString("address", null)
                putString("id", null)
                // Only this key differs from the sender-selector-to-receiver route, which sends
                // false.
                putBoolean("edit", true)
            }
            navigate(
                R.id.action_simpleShptSummaryFragment_to_simpleShptReceiverFragment,
                bundle,
                null
            )
        }
    }
}
