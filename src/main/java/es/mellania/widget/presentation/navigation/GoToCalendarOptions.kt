/*
 * Builds navigation options with a horizontal slide that also pops the back stack up to the
 * destination taken from the given clear options.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import es.mellania.widget.R

class GoToCalendarOptions(
    private val clearOption: NavOptions?,
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) = builder.run {
        // A null clearOption gives -1, so nothing is popped.
        popUpTo = clearOption?.popUpTo ?: -1
        anim {
            enter = R.anim.slide_in_right
            exit = R.anim.slide_out_left
            popEnter = R.anim.slide_in_left
            popExit = R.anim.slide_out_right
        }
    }
}
