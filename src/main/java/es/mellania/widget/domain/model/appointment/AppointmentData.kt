package es.mellania.widget.domain.model.appointment

import es.mellania.widget.domain.Office
import java.io.Serializable

data class AppointmentData(val appointmentId: Long? = null, var office: Office? = null, val appointmentCode: String? = null) : Serializable
