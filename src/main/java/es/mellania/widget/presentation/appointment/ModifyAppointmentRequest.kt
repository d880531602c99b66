package es.mellania.widget.presentation.appointment

import app.appointment.AppointmentViewModel
import app.appointment.usecase.UpdateAppointmentUseCase
import core.result.Result2
import es.mellania.widget.domain.model.appointment.AppointmentData
import es.mellania.widget.domain.model.appointment.UpdateAppointmentData

internal suspend fun AppointmentViewModel.modifyAppointmentRequest(appointment: AppointmentData) {
    // A missing code or office is sent as an empty string instead of aborting the update.
    val appointmentCode = appointment.code.orEmpty()
    val officeId = appointment.office?.id.orEmpty()
    val time = dateUtils.formatTime(appointment.date ?: 1L)
    val date = dateUtils.formatDate(appointment.date ?: 1L)
    val data = UpdateAppointmentData(
        appointmentCode = appointmentCode,
        officeId = officeId,
        hour = time,
        date = date
    )
    when (val response = updateAppointmentUseCase.execute(UpdateAppointmentUseCase.Params(data))) {
        is Result2.Success -> {
            viewState.setLoading(false)
            // The code from the response replaces the old one and becomes null if the response has
            // none.
            appointment.code = response.value?.appointment?.appointmentCode
            navigationCoordinator.popToHome()
            showAppointmentDetail(appointment)
        }

        is Result2.Failure -> {
            viewState.setLoading(false)
            viewState.showError(callback = ModifyAppointmentEmptyCallback)
        }
    }
}
