/*
 * Navigates from the summary screen to the sender screen with edit set to true, using the action's
 * default options and skipping navigation without an active fragment.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromSummaryToSender(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            navigate(
                R.id.action_simpleShptSummaryFragment_to_simpleShptSenderFragment,
                Bundle().apply { putBoolean("edit", true) },
                null
            )
        }
    }
}
