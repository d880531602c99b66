/*
 * Applies changes to an existing appointment by handing UpdateAppointmentData to the data source
 * and returning the patch response inside Either. Without params, the result is a Left carrying a
 * DatesFilter error with an empty string, and the repository is never reached.
 */
package app.appointment.usecase

import app.data.appointment.AppointmentDataSource as AppointmentRepository
import app.error.SearchFilter as DataError
import app.usecase.FlowUseCase
import arrow.core.Either as Result
import arrow.core.Either.Left as Failure
import es.mellania.widget.domain.model.appointment.AppointmentPatchResponse
import es.mellania.widget.domain.model.appointment.UpdateAppointmentData

class UpdateAppointmentUseCase(
    private val repository: AppointmentRepository,
) : FlowUseCase<AppointmentPatchResponse, UpdateAppointmentUseCase.UpdateAppointmentParams>() {

    override fun execute(params: UpdateAppointmentParams?): Result<DataError, AppointmentPatchResponse> {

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

    class UpdateAppointmentParams(val data: UpdateAppointmentData)
}
