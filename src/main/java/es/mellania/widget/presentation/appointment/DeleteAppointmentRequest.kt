/*
 * Deletes an appointment by code and office on the IO dispatcher. On success loading is cleared
 * and navigation pops to home. A non-empty replacement code is then written onto the appointment
 * and its detail is shown. On failure an error is shown with a no-op callback.
 */
package es.mellania.widget.presentation.appointment

import app.appointment.AppointmentViewModel
import app.appointment.usecase.DeleteAppointmentUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.appointment.AppointmentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import es.mellania.widget.domain.model.appointment.DeleteAppointmentData

internal suspend fun AppointmentViewModel.deleteAppointmentRequest(
    appointment: AppointmentData,
    newAppointmentCode: String?
) {
    val appointmentCode = appointment.code.orEmpty()
    // The view model's own officeId wins when non-empty, the appointment's office id is the
    // fallback, and both missing gives an empty string.
    val officeId = if (this.officeId.isNullOrEmpty()) appointment.office?.id.orEmpty() else this.officeId!!
    val data = DeleteAppointmentData(
        appointmentCode = appointmentCode,
        officeId = officeId
    )
    when (val result = withContext(Dispatchers.IO) { deleteAppointmentUseCase.execute(DeleteAppointmentUseCase.DeleteAppointmentParams(data)) }) {
        is Either.Right -> {
            viewState.setLoading(false)
            navigationCoordinator.popToHome()
            if (!newAppointmentCode.isNullOrEmpty()) {
                appointment.code = newAppointmentCode
                showAppointmentDetail(appointment)
            }
        }

        is Either.Left -> {
            viewState.setLoading(false)
            viewState.showError(callback = DeleteAppointmentEmptyCallback)
        }
    }
}
