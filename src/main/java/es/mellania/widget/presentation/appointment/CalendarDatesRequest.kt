/*
 * Fetches calendar dates for the appointment's office on the IO dispatcher and publishes them to
 * calendarDatesLiveData. Loading is cleared on both outcomes. On failure the error view gets a
 * callback that calls reloadCalendarDates.
 */
package es.mellania.widget.presentation.appointment

import app.appointment.AppointmentViewModel
import app.appointment.usecase.GetAppointmentUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.appointment.AppointmentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppointmentViewModel.loadCalendarDates(appointment: AppointmentData) {
    val officeId = appointment.office?.id.orEmpty()

    when (val result = withContext(Dispatchers.IO) { getAppointmentUseCase.execute(GetAppointmentUseCase.GetAppointmentParams(officeId)) }) {
        is Either.Right -> {
            viewState.setLoading(false)
            calendarDatesLiveData.value = result.b
        }

        is Either.Left -> {
            viewState.setLoading(false)
            viewState.showError(callback = { reloadCalendarDates() })
        }
    }
}
