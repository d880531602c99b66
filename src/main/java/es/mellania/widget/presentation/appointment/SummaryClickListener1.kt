package es.mellania.widget.presentation.appointment

import android.view.View
import app.appointment.AppointmentAdapter

// Reports a click on the summary as index 1 to the adapter's listener.
class SummaryClickListener1(private val adapter: AppointmentAdapter) : Function1<View, Unit> {
    override fun invoke(it: android.view.View) {
        // The clicked view is ignored; the index sent is always 1.
        this.adapter.listener.onAppointmentAction(1)
    }
}
