/*
 * Answer to an appointment update; the appointment in it may be null.
 */
package es.mellania.widget.domain.model.appointment

data class AppointmentPatchResponse(val appointment: UpdateAppointmentResponse?)
