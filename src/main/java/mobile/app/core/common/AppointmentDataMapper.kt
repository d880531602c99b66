package mobile.app.core.common

import es.mellania.widget.domain.Office
import es.mellania.widget.domain.model.appointment.AppointmentData
import es.mellania.widget.domain.model.belnero.BelneRoOffice

/** A new appointment at the office where a shipment waits (none without an office). */
fun BelneRoOffice?.toAppointmentData() = AppointmentData(
    office = this?.let { Office(it.officeId, 0, it.address, it.latitude, it.longitude, "", "", true, null, it.postalCode, 0, "", "", "") }
)
