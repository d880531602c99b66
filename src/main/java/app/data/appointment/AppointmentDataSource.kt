/*
 * Appointment operations that do not suspend, so callers choose the thread: read an office's
 * calendar dates, then book, update or delete an appointment. Each returns Either, with a
 * SearchFilter on the left for a failure and the result on the right.
 */
package app.data.appointment

import app.error.SearchFilter
import arrow.core.Either
import es.mellania.widget.domain.model.appointment.AppointmentPatchResponse
import es.mellania.widget.domain.model.appointment.AppointmentResponse
import es.mellania.widget.domain.model.appointment.BookAppointmentData
import es.mellania.widget.domain.model.appointment.CalendarDates
import es.mellania.widget.domain.model.appointment.DeleteAppointmentData
import es.mellania.widget.domain.model.appointment.UpdateAppointmentData

interface AppointmentDataSource {
    fun fetchCalendarDates(officeId: String): Either<SearchFilter, CalendarDates>

    fun updateAppointment(appointmentData: UpdateAppointmentData): Either<SearchFilter, AppointmentPatchResponse>

    fun bookAppointment(appointmentData: BookAppointmentData): Either<SearchFilter, AppointmentResponse>

    /**
     * On success the right side is only a Boolean, not a response body.
     */
    fun deleteAppointment(appointmentData: DeleteAppointmentData): Either<SearchFilter, Boolean>
}
