/*
 * Navigation options for going to login, which only apply the animations from
 * GoToLoginAnimBuilder.
 */
package es.mellania.widget.presentation.home

import androidx.navigation.NavOptionsBuilder

object GoToLoginNavBuilder : Function1<NavOptionsBuilder, Unit>
{
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) { navOptionsBuilder.anim(GoToLoginAnimBuilder) }
}
