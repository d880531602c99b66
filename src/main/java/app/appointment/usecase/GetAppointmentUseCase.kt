package app.appointment.usecase

import app.error.DataError
import app.result.Result
import app.result.Result.Failure
import app.usecase.FlowUseCase

class GetAppointmentUseCase(
    private val repository: AppointmentRepository,
) : FlowUseCase<GetAppointmentParams>() {

    /**
     * Returns the repository's calendar dates for the id unchanged, including any failure it
     * reports.
     */
    override fun execute(params: GetAppointmentParams) : Result<DataError, AppointmentDates> {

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

    /**
     * Wraps the appointment id as the single parameter type this FlowUseCase takes.
     */
    class GetAppointmentParams(val appointmentId: String)
}
