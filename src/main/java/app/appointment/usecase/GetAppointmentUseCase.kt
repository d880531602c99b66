/*
 * Fetches the calendar dates for one appointment id from the data source and returns its Either as
 * is. A null params value yields a Left holding an empty-string DatesFilter error, skipping the
 * repository call entirely.
 */
package app.appointment.usecase

import app.data.appointment.AppointmentDataSource as AppointmentRepository
import app.error.SearchFilter as DataError
import app.usecase.FlowUseCase
import es.mellania.widget.domain.model.appointment.CalendarDates as AppointmentDates
import arrow.core.Either as Result
import arrow.core.Either.Left as Failure

class GetAppointmentUseCase(
    private val repository: AppointmentRepository,
) : FlowUseCase<AppointmentDates, GetAppointmentUseCase.GetAppointmentParams>() {

    override fun execute(params: GetAppointmentParams?) : Result<DataError, AppointmentDates> {

        return when (params) {
            is GetAppointmentParams -> {
                repository.fetchCalendarDates(params.appointmentId)
            }
            else -> {
                val error = DataError.DatesFilter("")
                Failure(error)
            }
        }
    }

    class GetAppointmentParams(val appointmentId: String)
}
