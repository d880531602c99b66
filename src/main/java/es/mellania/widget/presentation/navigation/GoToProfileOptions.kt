/*
 * Supplies navigation options that fade the profile screen in and the previous one out, with the
 * same fades on back.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.NavOptionsBuilder
import es.mellania.widget.R

object GoToProfileOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.anim {
        enter = R.anim.alpha_in
        exit = R.anim.alpha_out
        popEnter = R.anim.alpha_in
        popExit = R.anim.alpha_out
    }
}
