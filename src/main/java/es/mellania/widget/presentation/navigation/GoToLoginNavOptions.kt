/*
 * Navigation options whose only effect is to apply GoToLoginAnimations to the transition.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.NavOptionsBuilder

object GoToLoginNavOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.anim(GoToLoginAnimations)
    }

}
