/*
 * Sends an appointment's code, office and formatted date and time to the update use case on the IO
 * dispatcher. On success loading is cleared, the returned code replaces the stored one, navigation
 * pops to home and the detail is shown. On failure an error is shown with a no-op callback.
 */
package es.mellania.widget.presentation.appointment

import app.appointment.AppointmentViewModel
import app.appointment.usecase.UpdateAppointmentUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.appointment.AppointmentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import es.mellania.widget.domain.model.appointment.UpdateAppointmentData

internal suspend fun AppointmentViewModel.modifyAppointmentRequest(appointment: AppointmentData) {
    val appointmentCode = appointment.code.orEmpty()
    val officeId = appointment.office?.id.orEmpty()
    // A missing date falls back to 1L here, while booking uses 0L.
    val time = dateUtils.formatTime(appointment.date ?: 1L)
    val date = dateUtils.formatDate(appointment.date ?: 1L)
    val data = UpdateAppointmentData(
        appointmentCode = appointmentCode,
        officeId = officeId,
        time = time,
        date = date
    )
    when (val response = withContext(Dispatchers.IO) { updateAppointmentUseCase.execute(UpdateAppointmentUseCase.UpdateAppointmentParams(data)) }) {
        is Either.Right -> {
            viewState.setLoading(false)
            // A null response body sets the code to null rather than keeping the old one.
            appointment.code = response.b?.appointment?.appointmentCode
            navigationCoordinator.popToHome()
            showAppointmentDetail(appointment)
        }

        is Either.Left -> {
            viewState.setLoading(false)
            viewState.showError(callback = ModifyAppointmentEmptyCallback)
        }
    }
}
