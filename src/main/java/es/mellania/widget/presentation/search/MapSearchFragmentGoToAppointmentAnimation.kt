/*
 * Sets the enter, exit and popExit animation resources; popEnter is not set, so it keeps the
 * builder's default.
 */
package es.mellania.widget.presentation.search

import es.mellania.widget.R
import androidx.navigation.AnimBuilder

object MapSearchFragmentGoToAppointmentAnimation: Function1<AnimBuilder, Unit> {
    public override operator fun invoke(receiver: AnimBuilder) {
        receiver.run {
            enter = R.anim.slide_in_down
            exit = R.anim.alpha_out
            popExit = R.anim.slide_out_down
        }
    }
}
