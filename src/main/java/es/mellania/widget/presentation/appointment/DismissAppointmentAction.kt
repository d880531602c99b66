/*
 * Callback that posts a fresh AppointmentData to appointmentLiveData, then pops navigation back to
 * home.
 */
package es.mellania.widget.presentation.appointment

import app.appointment.AppointmentViewModel
import es.mellania.widget.domain.model.appointment.AppointmentData

internal class DismissAppointmentAction(
    private val viewModel: AppointmentViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.appointmentLiveData.postValue(AppointmentData())
        viewModel.navigationCoordinator.popToHome()
    }
}
