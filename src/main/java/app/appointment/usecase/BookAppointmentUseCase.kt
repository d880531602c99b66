package app.appointment.usecase

import app.error.DataError
import app.result.Result
import app.result.Result.Failure
import app.usecase.FlowUseCase
import es.mellania.widget.domain.model.appointment.BookAppointmentData

class BookAppointmentUseCase(
    private val repository: AppointmentRepository,
) : FlowUseCase<BookAppointmentParams>() {

    /**
     * Delegates to the repository and returns its result unchanged, so any failure comes from the
     * booking call.
     */
    override fun execute(params: BookAppointmentParams): Result<DataError, BookAppointmentData> {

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

    /**
     * Wraps the booking data as the single parameter type this FlowUseCase takes.
     */
    class BookAppointmentParams(val data: BookAppointmentData)
}
