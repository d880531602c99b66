/*
 * Opens an appointment view for a pager card by casting the paired feature to Office. The Int code
 * is ignored, and the cast throws for null or non-Office features.
 */
package es.mellania.widget.presentation.home

import es.mellania.widget.domain.Office
import es.mellania.widget.domain.model.appointment.AppointmentData

class InitOfficesLambda2 constructor(private val fragment : HomeFragment, val padding: Int, val pageMarginView : Int) : Function1<kotlin.Pair<kotlin.Int, es.mellania.widget.domain.Feature?>, kotlin.Unit> {
    override operator fun invoke(it: kotlin.Pair<kotlin.Int, es.mellania.widget.domain.Feature?>) {
        fragment.showAppointment(AppointmentData(null, it.second as Office, null))
    }
}
