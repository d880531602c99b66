/*
 * Navigates from the measurements screen to the sender screen, passing only edit set to false, and
 * skips navigation when the navigator reports no active fragment.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromMeasurementsToSender(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            navigate(
                R.id.action_simpleShptMeasurementsFragment_to_simpleShptSenderFragment,
                Bundle().apply { putBoolean("edit", false) },
                null
            )
        }
    }
}
