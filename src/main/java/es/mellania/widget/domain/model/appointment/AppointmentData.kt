package es.mellania.widget.domain.model.appointment

import es.mellania.widget.domain.Office
import java.io.Serializable

/** An appointment at an office: its day and time (epoch millis), its office and, once booked, its code. */
data class AppointmentData(var date: Long? = null, var office: Office? = null, var code: String? = null) : Serializable
