package app.appointment.usecase

import app.error.DataError
import app.result.Result
import app.result.Result.Failure
import app.usecase.FlowUseCase
import es.mellania.widget.domain.model.appointment.UpdateAppointmentData

class UpdateAppointmentUseCase(
    private val repository: AppointmentRepository,
) : FlowUseCase<UpdateAppointmentParams>() {

    /**
     * Delegates to the repository and returns its result unchanged, so any failure comes from the
     * update call.
     */
    override fun execute(params: UpdateAppointmentParams): Result<DataError, UpdateAppointmentData> {

        return when (params) {
            is UpdateAppointmentParams -> {
                repository.updateAppointment(params.data)
            }
            else -> {
                val error = DataError.DatesFilter("")
                Failure(error)
            }
        }
    }

    /**
     * Wraps the update data as the single parameter type this FlowUseCase takes.
     */
    class UpdateAppointmentParams(val data: UpdateAppointmentData)
}
