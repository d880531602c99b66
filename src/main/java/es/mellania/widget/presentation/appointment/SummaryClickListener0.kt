package es.mellania.widget.presentation.appointment

import android.view.View
import app.appointment.AppointmentAdapter

// Reports a click on the summary as index 0 to the adapter's listener.
class SummaryClickListener0(private val adapter: AppointmentAdapter) : Function1<View, Unit> {
    /**
     * The clicked view is ignored; the index sent is always 0.
     */
    override fun invoke(it: android.view.View) {
        this.adapter.listener.onAppointmentAction(0)
    }
}
