/*
 * Turns an action code from an appointment cell into navigation through the fragment's view model,
 * reading the fragment's data and office at the moment of the click. Codes other than 0 and 1
 * match no branch and do nothing.
 */
package app.appointment.info

import app.appointment.AppointmentAdapter
import es.mellania.widget.presentation.appointment.info.AppointmentInfoFragment
import es.mellania.widget.presentation.search.NoDataInitViewState

/**
 * Listener for the actions of the AppointmentInfoFragment cell, will be call:
 *      [pressRightButtonCallback] for action 0.
 *      [reopenAppointment] for action 1.
 *
 * **/
class AppointmentInfoCallback(val infoFragment: AppointmentInfoFragment) : AppointmentAdapter.OnAppointmentActionListener {

    override fun onAppointmentAction(action: Int) {
        when(action) {
            0 -> pressRightButtonCallback(infoFragment)
            1 -> reopenAppointment(infoFragment)
        }
    }

    private fun reopenAppointment(infoFragment: AppointmentInfoFragment) {
        infoFragment.viewModel().appointmentNavigator.navigate(infoFragment.data().toData.copy(), true, null, false)
    }

    private fun pressRightButtonCallback(infoFragment: AppointmentInfoFragment) {
        // The search start point is built from the office coordinates, so office must be set on
        // the fragment before action 0 arrives.
        infoFragment.viewModel().onNavigateToProvChoose(
        NoDataInitViewState(infoFragment.office.latitude,
            infoFragment.office.longitude), infoFragment.data().toData.copy())
    }
}
