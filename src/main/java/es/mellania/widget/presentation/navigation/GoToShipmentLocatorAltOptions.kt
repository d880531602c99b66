/*
 * Supplies navigation options that slide the shipment locator screen in from the right and reverse
 * the slide when going back.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.NavOptionsBuilder
import es.mellania.widget.R

object GoToShipmentLocatorAltOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.anim {
        enter = R.anim.slide_in_right
        exit = R.anim.slide_out_left
        popEnter = R.anim.slide_in_left
        popExit = R.anim.slide_out_right
    }
}
