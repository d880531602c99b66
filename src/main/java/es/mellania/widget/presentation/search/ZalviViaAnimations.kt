/*
 * Slide animations: going forward, the new screen enters from the right and the old one leaves to
 * the left, and popping runs the other way.
 */
package es.mellania.widget.presentation.search

import androidx.navigation.AnimBuilder
import es.mellania.widget.R

object ZalviViaAnimations : (AnimBuilder) -> Unit {
    override fun invoke(anim: AnimBuilder) {
        anim.apply {
            enter = R.anim.slide_in_right
            exit = R.anim.slide_out_left
            popEnter = R.anim.slide_in_left
            popExit = R.anim.slide_out_right
        }
    }
}
