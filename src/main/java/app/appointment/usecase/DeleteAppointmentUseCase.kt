/*
 * Deletes an appointment through the appointment data source, returning its Boolean result wrapped
 * in Either. When params is null, a Left with an empty-string DatesFilter error is returned and no
 * delete is attempted.
 */
package app.appointment.usecase

import app.data.appointment.AppointmentDataSource as AppointmentRepository
import app.error.SearchFilter as DataError
import app.usecase.FlowUseCase
import arrow.core.Either as Result
import arrow.core.Either.Left as Failure
import es.mellania.widget.domain.model.appointment.DeleteAppointmentData

class DeleteAppointmentUseCase(
    private val repository: AppointmentRepository,
) : FlowUseCase<Boolean, DeleteAppointmentUseCase.DeleteAppointmentParams>() {

    override fun execute(params: DeleteAppointmentParams?): Result<DataError, Boolean> {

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

    class DeleteAppointmentParams(val data: DeleteAppointmentData)
}
