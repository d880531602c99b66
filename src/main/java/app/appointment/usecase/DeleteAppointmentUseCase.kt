package app.appointment.usecase

import app.error.DataError
import app.result.Result
import app.result.Result.Failure
import app.usecase.FlowUseCase
import es.mellania.widget.domain.model.appointment.DeleteAppointmentData

class DeleteAppointmentUseCase(
    private val repository: AppointmentRepository,
) : FlowUseCase<DeleteAppointmentParams>() {

    /**
     * Delegates to the repository and returns its result unchanged, so any failure comes from the
     * delete call.
     */
    override fun execute(params: DeleteAppointmentParams): Result<DataError, DeleteAppointmentData> {

        return when (params) {
            is DeleteAppointmentParams -> {
                repository.deleteAppointment(params.data)
            }
            else -> {
                val error = DataError.DatesFilter("")
                Failure(error)
            }
        }
    }

    /**
     * Wraps the deletion data as the single parameter type this FlowUseCase takes.
     */
    class DeleteAppointmentParams(val data: DeleteAppointmentData)
}
