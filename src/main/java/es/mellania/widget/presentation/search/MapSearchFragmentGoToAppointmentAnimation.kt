package es.mellania.widget.presentation.search

import es.mellania.widget.R
import v.v.c

object MapSearchFragmentGoToAppointmentAnimation: Function1<c, Unit> {
    public override operator fun invoke(receiver: c) {
        receiver.run {
            // Only a, b and d are set here. Other fields of the receiver keep their values.
            a = R.anim.slide_in_down
            b = R.anim.alpha_out
            d = R.anim.slide_out_down
        }
    }
}
