/*
 * The booked appointment as returned: office id and office text, date, time, code, phone and
 * email.
 */
package es.mellania.widget.domain.model.appointment

data class BookAppointmentResponse(
    val officeId: String,
    val appointmentDate: String,
    val appointmentTime: String,
    val office: String,
    val appointmentCode: String,
    val phone: String,
    val email: String,
)
