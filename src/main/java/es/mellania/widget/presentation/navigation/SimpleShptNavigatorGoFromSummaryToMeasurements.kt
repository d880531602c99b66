/*
 * Navigates from the summary screen to the measurements screen with edit set to true, and skips
 * navigation when the navigator has no active fragment.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromSummaryToMeasurements(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            navigate(
                R.id.action_simpleShptSummaryFragment_to_simpleShptMeasurementsFragment,
                Bundle().apply { putBoolean("edit", true) },
                null
            )
        }
    }
}
