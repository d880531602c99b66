/*
 * Request bodies for office appointments: an office's calendar, and booking, changing and
 * cancelling an appointment. All fields are non-null, so each must be supplied.
 */
package es.mellania.widget.data.network.model

class ApiAppointmentRequest {
    data class ApiCalendarDates(val officeId: String)

    data class ApiUpdateAppointment(val appointmentTime: String, val appointmentDate: String)

    data class ApiBookAppointment(
        val officeId: String,
        val phone: String,
        val email: String,
        val appointmentTime: String,
        val appointmentDate: String,
    )

    data class ApiDeleteAppointment(val appointmentCode: String, val officeId: String)
}
