/*
 * Sets the animations for moving to login: entering slides in downward, the leaving screen fades
 * out, and popping slides out downward.
 */
package es.mellania.widget.presentation.home

import androidx.navigation.AnimBuilder
import es.mellania.widget.R

object GoToLoginAnimBuilder : Function1<AnimBuilder, Unit>
{
    override fun invoke(animBuilder: AnimBuilder)
    {
        animBuilder.enter = R.anim.slide_in_down
        animBuilder.exit = R.anim.alpha_out
        animBuilder.popExit = R.anim.slide_out_down
    }
}
