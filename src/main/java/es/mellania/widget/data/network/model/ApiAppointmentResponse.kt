/*
 * Backend answers about office appointments: a calendar of days with their time slots and slot
 * counts, and the appointment that was booked or updated. Every field is nullable, so readers must
 * handle any missing value.
 */
package es.mellania.widget.data.network.model

class ApiAppointmentResponse {
    data class ApiCalendarDates(val days: List<ApiDay>?)

    data class ApiDay(val date: String?, val state: Int?, val slots: List<ApiSlot>?)

    data class ApiSlot(
        val timeStart: String?,
        val timeEnd: String?,
        val state: Int?,
        val totalSlot: Int?,
        val emptySlot: Int?,
        val fullSlot: Int?,
    )

    data class ApiAppointment(val appointment: ApiBookAppointment?)

    data class ApiPatchAppointment(val appointment: ApiUpdateAppointment?)

    data class ApiBookAppointment(
        val officeId: String?,
        val appointmentDate: String?,
        val appointmentTime: String?,
        val office: String?,
        val appointmentCode: String?,
        val phone: String?,
        val email: String?,
    )

    /**
     * Has the same fields as ApiBookAppointment but is its own type, used for the update answer.
     */
    data class ApiUpdateAppointment(
        val officeId: String?,
        val appointmentDate: String?,
        val appointmentTime: String?,
        val office: String?,
        val appointmentCode: String?,
        val phone: String?,
        val email: String?,
    )
}
