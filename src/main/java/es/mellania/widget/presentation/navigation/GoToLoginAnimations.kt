/*
 * Sets the enter, exit and pop-exit animations on a navigation AnimBuilder; popEnter is left
 * unset.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.AnimBuilder
import es.mellania.widget.R

object GoToLoginAnimations : (AnimBuilder) -> Unit {

    override fun invoke(builder: AnimBuilder) {
        builder.enter = R.anim.slide_in_down
        builder.exit = R.anim.alpha_out
        builder.popExit = R.anim.slide_out_down
    }

}
