/*
 * Function object that converts a nullable network patch-appointment into a domain
 * AppointmentPatchResponse.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.appointment.Api2DomainMapperKt.toAppointmentPatchResponse
import es.mellania.widget.data.network.model.ApiAppointmentResponse
import es.mellania.widget.domain.model.appointment.AppointmentPatchResponse

internal object UpdateAppointmentMapper : (ApiAppointmentResponse.ApiPatchAppointment?) -> AppointmentPatchResponse? {
    override operator fun invoke(appointment: ApiAppointmentResponse.ApiPatchAppointment?): AppointmentPatchResponse? {
        // The ?.let skips toAppointmentPatchResponse for null, so callers get null rather than an
        // empty response.
        return appointment?.let { toAppointmentPatchResponse(it) }
    }
}
