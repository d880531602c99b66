/*
 * Function object that turns a nullable network appointment into a domain appointment response and
 * passes null straight through.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.appointment.Api2DomainMapperKt.toAppointmentResponse
import es.mellania.widget.data.network.model.ApiAppointmentResponse
import es.mellania.widget.domain.model.appointment.AppointmentResponse

internal object BookAppointmentMapper : (ApiAppointmentResponse.ApiAppointment?) -> AppointmentResponse? {
    override operator fun invoke(appointment: ApiAppointmentResponse.ApiAppointment?): AppointmentResponse? {
        // toAppointmentResponse runs only for a non-null input.
        return appointment?.let { toAppointmentResponse(it) }
    }
}
