/*
 * Books an appointment using the first phone and email of the logged-in profile and routes the
 * result. The request runs on the IO dispatcher. On success, an office edit passes the returned
 * code to completeAppointment. Otherwise loading is cleared, the code is stored, navigation pops
 * to home and the detail is shown. On failure an error is shown with a no-op callback.
 */
package es.mellania.widget.presentation.appointment

import android.util.Patterns
import app.appointment.AppointmentViewModel
import app.appointment.usecase.BookAppointmentUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.appointment.AppointmentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import es.mellania.widget.domain.model.appointment.BookAppointmentData

internal suspend fun AppointmentViewModel.bookAppointmentRequest(appointment: AppointmentData, isEditOffice: Boolean) {
    val officeId = appointment.office?.id.orEmpty()
    // Only the last nine characters of a valid phone number are sent
    val phoneNumber = when (val phone = loginManager.getLoginSuccess()?.sessionData?.profile?.userData?.phoneNumbers?.firstOrNull()?.phone) {
        null, "" -> ""
        else -> if (Patterns.PHONE.matcher(phone).matches())
                    // A matching 12-character number keeps only its final nine characters, and a
                    // shorter one is sent whole.
                    phone.takeLast(9)
                else
                    ""
    }

    // Null, empty and non-matching emails are all sent as an empty string.
    val email = when (val email = loginManager.getLoginSuccess()?.sessionData?.profile?.userData?.emails?.firstOrNull()?.email) {
        null, "" -> ""
        else -> if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    email
                } else {
                    ""
                }
    }

    // A missing date falls back to epoch 0 for both the time and the date text.
    val time = dateUtils.formatTime(appointment.date ?: 0L)
    val date = dateUtils.formatDate(appointment.date ?: 0L)
    val data = BookAppointmentData(
        officeId = officeId,
        phoneNumber = phoneNumber,
        email = email,
        time = time,
        date = date
    )

    when (val result = withContext(Dispatchers.IO) { bookAppointmentUseCase.execute(BookAppointmentUseCase.BookAppointmentParams(data)) }) {
        is Either.Right -> {
            // A null response body leaves the code null, and it is passed on or stored as null.
            val appointmentCode = result.b?.appointment?.appointmentCode
            if (isEditOffice) {
                completeAppointment(appointment, appointmentCode)
            } else {
                viewState.setLoading(false)
                appointment.code = appointmentCode
                navigationCoordinator.popToHome()
                showAppointmentDetail(appointment)
            }
        }

        is Either.Left -> {
            viewState.setLoading(false)
            viewState.showError(callback = BookAppointmentEmptyCallback)
        }
    }
}
