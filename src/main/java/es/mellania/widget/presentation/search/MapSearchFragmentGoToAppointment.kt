/*
 * NavOptions builder block that attaches the animation set from
 * MapSearchFragmentGoToAppointmentAnimation to a navigation call.
 */
package es.mellania.widget.presentation.search

import androidx.navigation.NavOptionsBuilder

object MapSearchFragmentGoToAppointment: Function1<NavOptionsBuilder, Unit> {
    public override operator fun invoke(receiver: NavOptionsBuilder) {
        receiver.anim(MapSearchFragmentGoToAppointmentAnimation)
    }
}
