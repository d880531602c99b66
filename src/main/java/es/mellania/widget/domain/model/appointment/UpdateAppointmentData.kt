/*
 * Reschedule request: the appointment's code, its office, and the time and date to set.
 */
package es.mellania.widget.domain.model.appointment

data class UpdateAppointmentData(
    val appointmentCode: String,
    val officeId: String,
    val time: String,
    val date: String,
)
