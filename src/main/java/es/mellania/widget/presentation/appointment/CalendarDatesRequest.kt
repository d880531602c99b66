package es.mellania.widget.presentation.appointment

import app.appointment.AppointmentViewModel
import app.appointment.usecase.GetAppointmentUseCase
import core.result.Result2
import es.mellania.widget.domain.model.appointment.AppointmentData

internal suspend fun AppointmentViewModel.loadCalendarDates(appointment: AppointmentData) {
    val officeId = appointment.office?.id.orEmpty()

    when (val result = getAppointmentUseCase.execute(GetAppointmentUseCase.Params(officeId))) {
        is Result2.Success -> {
            viewState.setLoading(false)
            // Direct assignment must run on the main thread, unlike postValue.
            calendarDatesLiveData.value = result.value
        }

        is Result2.Failure -> {
            viewState.setLoading(false)
            // Unlike the other requests, this error offers a retry that reloads the dates.
            viewState.showError(callback = { reloadCalendarDates() })
        }
    }
}
