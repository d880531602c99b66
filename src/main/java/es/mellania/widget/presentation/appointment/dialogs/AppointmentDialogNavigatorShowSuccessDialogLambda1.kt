/*
 * Callback that adds the booked appointment to the device calendar and then asks the user to rate
 * the app. It builds an ACTION_INSERT intent on the calendar events URI, with a title, a
 * description carrying the appointment code, start and end times, the office address and busy
 * availability. It then launches that intent from the fragment's context.
 */
package es.mellania.widget.presentation.appointment.dialogs

import android.content.Intent
import android.provider.CalendarContract
import androidx.fragment.app.Fragment
import es.mellania.widget.R
import es.mellania.widget.domain.model.appointment.AppointmentData
import es.mellania.widget.presentation.modals.rating.RatingManager

internal class AppointmentDialogNavigatorShowSuccessDialogLambda1(
    private val `$fragment`: Fragment,
    private val `$appointment`: AppointmentData,
) : Function0<Unit> {
    override fun invoke() {
        val addEventIntent = Intent(
            Intent.ACTION_INSERT
        ).setData(CalendarContract.Events.CONTENT_URI)
        addEventIntent.putExtra(
            CalendarContract.Events.TITLE,
            `$fragment`.resources.getString(R.string.correos_office_appointment)
        )
        addEventIntent.putExtra(
            CalendarContract.Events.DESCRIPTION,
            `$fragment`.resources.getString(R.string.remember_code_at_hand, `$appointment`.code)
        )
        // Start and end both come from date; when date is null, the safe call leaves the end time
        // null as well.
        addEventIntent.putExtra(
            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
            `$appointment`.date
        )
        // The event lasts half an hour (in milliseconds)
        addEventIntent.putExtra(
            CalendarContract.EXTRA_EVENT_END_TIME,
            `$appointment`.date?.plus(1800000)
        )
        addEventIntent.putExtra(
            CalendarContract.Events.EVENT_LOCATION,
            `$appointment`.office?.address
        )
        addEventIntent.putExtra(
            CalendarContract.Events.AVAILABILITY,
            CalendarContract.Events.AVAILABILITY_BUSY
        )
        // When the fragment has no context, the calendar screen is skipped, but the rating prompt
        // below still runs.
        `$fragment`.context?.startActivity(addEventIntent, null)
        RatingManager.rateTheApp()
    }
}
