/*
 * Wraps completeAppointment as a no-argument callback that completes the held appointment with a
 * null appointment code.
 */
package es.mellania.widget.presentation.appointment

import app.appointment.AppointmentViewModel
import es.mellania.widget.domain.model.appointment.AppointmentData

internal class CancelAppointmentAction(
    private val viewModel: AppointmentViewModel,
    private val appointmentData: AppointmentData
) : Function0<Unit> {
    override fun invoke() {
        viewModel.completeAppointment(appointmentData, null)
    }
}
