/*
 * Navigates from the summary screen to the sender selector screen with edit set to true; without
 * an active fragment the call returns and nothing navigates.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromSummaryToSenderAddress(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            navigate(
                R.id.action_simpleShptSummaryFragment_to_simpleShptSenderSelectorFragment,
                Bundle().apply { putBoolean("edit", true) },
                null
            )
        }
    }
}
