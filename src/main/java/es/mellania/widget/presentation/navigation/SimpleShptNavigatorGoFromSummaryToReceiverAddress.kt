/*
 * Navigates from the summary screen to the receiver selector screen with edit set to true; when
 * the navigator has no active fragment, nothing happens.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromSummaryToReceiverAddress(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            navigate(
                R.id.action_simpleShptSummaryFragment_to_simpleShptReceiverSelectorFragment,
                Bundle().apply { putBoolean("edit", true) },
                null
            )
        }
    }
}
