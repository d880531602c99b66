package app.navigation.coordinator

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.nav.ActionToAppointment
import es.mellania.widget.R
import es.mellania.widget.domain.model.appointment.AppointmentData
import es.mellania.widget.presentation.navigation.GoToCalendarOptions
import es.mellania.widget.presentation.navigation.base.BaseNavigator
import es.mellania.widget.presentation.search.MapInitViewState
import es.mellania.widget.presentation.search.MapModel
import m.a.a.b.navigation.HomeNavigator

/** Where the appointment screens go, on the NavController of the host's active fragment. */
class AppointmentCoordinator(private val homeNavigator: HomeNavigator) {

    private val navController get() = homeNavigator.activeFragment?.findNavController()

    /**
     * Opens the appointment screens (appointment_navigation) on the appointment: a booked one shows its info; editing its
     * day (editAppointmentDate) or its office (oldOfficeId, the office it leaves) starts again from its calendar. clear
     * goes from the home.
     */
    fun navigate(appointment: AppointmentData, editAppointmentDate: Boolean, oldOfficeId: String?, clear: Boolean) {
        navController?.navigate(ActionToAppointment(appointment, editAppointmentDate, oldOfficeId), homeNavigator.clearBackStackTo(clear, R.id.homeFragment))
    }

    fun goToCalendar(appointment: AppointmentData, editAppointmentDate: Boolean, oldOfficeId: String?, clearOption: NavOptions?) {
        navController?.navigate(
            R.id.action_appointmentFragment_to_appointmentCalendarFragment,
            bundleOf("appointment" to appointment, "editAppointmentDate" to editAppointmentDate, "oldOfficeId" to oldOfficeId),
            navOptions(GoToCalendarOptions(clearOption))
        )
    }

    fun goToSummary(editAppointmentDate: Boolean, editAppointmentOffice: Boolean) {
        navController?.navigate(
            R.id.action_appointmentCalendarFragment_to_appointmentSummaryFragment,
            bundleOf("editAppointmentDate" to editAppointmentDate, "editAppointmentOffice" to editAppointmentOffice),
            homeNavigator.clearBackStackTo(false, R.id.appointmentCalendarFragment, false, BaseNavigator.NavigationType.NORMAL)
        )
    }

    /** The booked appointment's info, in place of the screen that opened it. */
    fun goToInfo() {
        navController?.navigate(R.id.action_appointmentFragment_to_appointmentInfoFragment, null, navOptions {
            popUpTo(R.id.appointmentFragment) { inclusive = true }
        })
    }

    /** The map around the appointment's office, to pick another. */
    fun goToMap(initState: MapInitViewState, appointment: AppointmentData) {
        navController?.navigate(R.id.action_appointment_to_mapSearchFragment, bundleOf("mapModel" to MapModel(initState, false, appointment)))
    }
}
