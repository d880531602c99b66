/*
 * Booking request: office, contact phone and email, and the time and date as strings.
 */
package es.mellania.widget.domain.model.appointment

data class BookAppointmentData(
    val officeId: String,
    val phoneNumber: String,
    val email: String,
    val time: String,
    val date: String,
)
