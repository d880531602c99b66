/*
 * Assigns the enter, exit and popExit animations and leaves popEnter at the builder's default.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.AnimBuilder
import es.mellania.widget.R

object EditSenderAnimations : (AnimBuilder) -> Unit {
    override fun invoke(builder: AnimBuilder) {
        with(builder) {
            enter = R.anim.slide_in_down
            exit = R.anim.alpha_out
            popExit = R.anim.slide_out_down
        }
    }
}
