/*
 * Navigates from the measurements screen to the info screen with an empty bundle and default
 * options; when no fragment is active, the call returns without navigating.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromMeasurementsToInfo(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            navigate(
                R.id.action_simpleShptMeasurementsFragment_to_simpleShptInfoFragment,
                Bundle(),
                null
            )
        }
    }
}
