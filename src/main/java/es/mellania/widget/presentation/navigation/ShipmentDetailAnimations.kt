/*
 * Sets all four transition animations, so both forward navigation and popping back use explicit
 * animations, unlike the edit and form-success sets.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.AnimBuilder
import es.mellania.widget.R

object ShipmentDetailAnimations : (AnimBuilder) -> Unit {
    override fun invoke(builder: AnimBuilder) {
        with(builder) {
            enter = R.anim.slide_in_right
            exit = R.anim.slide_out_left
            popEnter = R.anim.slide_in_left
            popExit = R.anim.slide_out_right
        }
    }
}
