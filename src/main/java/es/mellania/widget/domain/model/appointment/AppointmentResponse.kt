/*
 * Answer to a booking; the booked appointment in it may be null.
 */
package es.mellania.widget.domain.model.appointment

data class AppointmentResponse(val appointment: BookAppointmentResponse?)
