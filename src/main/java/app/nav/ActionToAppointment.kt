/*
 * Describes the navigation action to the appointment screen. It packs the appointment, an
 * edit-date flag and an optional previous office id into a Bundle under fixed keys, and gives the
 * navigation component the action id.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.helpers.appendClassNameOnly
import es.mellania.widget.R
import es.mellania.widget.domain.model.appointment.AppointmentData
import java.io.Serializable

data class ActionToAppointment(
    val appointment: AppointmentData,
    val editAppointmentDate: Boolean,
    val oldOfficeId: String?
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch is chosen by the AppointmentData class, not by the instance, so the put call
        // is fixed by its declared interfaces. If it has neither interface, building the arguments
        // throws.
        if (Parcelable::class.java.isAssignableFrom(AppointmentData::class.java)) {
            result.putParcelable("appointment", this.appointment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppointmentData::class.java)) {
            result.putSerializable("appointment", this.appointment as Serializable)
        } else {
            throw UnsupportedOperationException(appendClassNameOnly(AppointmentData::class.java, StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."))
        }
        result.putBoolean("editAppointmentDate", this.editAppointmentDate)
        result.putString("oldOfficeId", this.oldOfficeId)
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_to_appointment
    }
}
