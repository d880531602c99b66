/*
 * Books an appointment by passing BookAppointmentData to the appointment data source and returning
 * its Either unchanged. A null params value is turned into a Left holding a DatesFilter error with
 * an empty string, and the repository is not called.
 */
package app.appointment.usecase

import app.data.appointment.AppointmentDataSource as AppointmentRepository
import app.error.SearchFilter as DataError
import app.usecase.FlowUseCase
import arrow.core.Either as Result
import arrow.core.Either.Left as Failure
import es.mellania.widget.domain.model.appointment.AppointmentResponse
import es.mellania.widget.domain.model.appointment.BookAppointmentData

class BookAppointmentUseCase(
    private val repository: AppointmentRepository,
) : FlowUseCase<AppointmentResponse, BookAppointmentUseCase.BookAppointmentParams>() {

    override fun execute(params: BookAppointmentParams?): Result<DataError, AppointmentResponse> {

        // Since params is nullable, this type check is what separates a real request from null.
        return when (params) {
            is BookAppointmentParams -> {
                repository.bookAppointment(params.data)
            }
            else -> {
                val error = DataError.DatesFilter("")
                Failure(error)
            }
        }
    }

    class BookAppointmentParams(val data: BookAppointmentData)
}
