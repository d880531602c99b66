/*
 * Builder function that copies popUpTo from optional clear options and sets slide-down and fade
 * animations for the transition.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import es.mellania.widget.R

class IxlelioPaymentOptions(
    private val clearOptions: NavOptions?
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        // If clearOptions is null, this defaults to -1, so nothing is popped.
        builder.popUpTo = clearOptions?.popUpTo ?: -1
        builder.anim {
            enter = R.anim.slide_in_down
            exit = R.anim.alpha_out
            popExit = R.anim.slide_out_down }
    }
}
