/*
 * Cancellation request: the appointment's code and the id of its office.
 */
package es.mellania.widget.domain.model.appointment

data class DeleteAppointmentData(val appointmentCode: String, val officeId: String)
