package es.mellania.widget.presentation.search

import v.v.v_2

object MapSearchFragmentGoToAppointment: Function1<v_2, Unit> {
    public override operator fun invoke(receiver: v_2) {
        // Passes the one shared object, so every navigation reuses the same animation settings.
        receiver.a(MapSearchFragmentGoToAppointmentAnimation)
    }
}
