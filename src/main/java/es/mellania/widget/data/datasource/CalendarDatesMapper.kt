/*
 * Function object that converts nullable network calendar dates into domain CalendarDates and
 * returns null for null input without calling the converter.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.appointment.Api2DomainMapperKt.toCalendarDatesResponse
import es.mellania.widget.data.network.model.ApiAppointmentResponse
import es.mellania.widget.domain.model.appointment.CalendarDates

internal object CalendarDatesMapper : (ApiAppointmentResponse.ApiCalendarDates?) -> CalendarDates? {
    override operator fun invoke(dates: ApiAppointmentResponse.ApiCalendarDates?): CalendarDates? {
        return dates?.let { toCalendarDatesResponse(it) }
    }
}
