/*
 * Navigation options that pop the back stack up to simpleShptSummaryFragment, inclusive per
 * ZalviViaPopUpConfig, with ZalviViaAnimations' slides.
 */
package es.mellania.widget.presentation.search

import androidx.navigation.NavOptionsBuilder
import es.mellania.widget.R

object ZalviViaNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.apply {
            popUpTo(R.id.simpleShptSummaryFragment, ZalviViaPopUpConfig)
            anim(ZalviViaAnimations)
        }
    }
}
