/*
 * Callable that opens the success screen. It first asks the navigator for clear options targeting
 * that screen, then navigates using their popUpTo and slide-down animations.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import es.mellania.widget.R

class IxlelioShipmentSuccessAction(
    private val navigator: IxlelioNavigator,
    private val clearBackStack: Boolean
) : () -> Unit {

    override fun invoke() {
        // The clearBackStack flag is passed to the base navigator, which decides whether options
        // are returned. A null result maps to popUpTo -1 below.
        val clearOptions = navigator
            .clearBackStackTo(
                clearBackStack,
                R.id.ixlelioSucceededFragment
            )
        navigator.activeFragment?.findNavController()?.navigate(
            R.id.action_to_ixlelioSucceededFragment,
            null,
            navOptions {
                // The animation set matches the Ixlelio option builders but is written inline
                // here.
                popUpTo = clearOptions?.popUpTo ?: -1
                anim {
                    enter = R.anim.slide_in_down
                    exit = R.anim.alpha_out
                    popExit = R.anim.slide_out_down
                }
            }
        )
    }
}
