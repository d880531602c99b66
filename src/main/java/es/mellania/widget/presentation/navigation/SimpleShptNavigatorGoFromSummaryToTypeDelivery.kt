/*
 * Navigates from the summary screen to the delivery-type screen with an empty bundle and default
 * options, doing nothing when no fragment is active.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromSummaryToTypeDelivery(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            navigate(
                R.id.action_simpleShptSummaryFragment_to_simpleShptTypeDeliveryFragment,
                Bundle(),
                null
            )
        }
    }
}
