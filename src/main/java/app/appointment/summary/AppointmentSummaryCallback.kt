/*
 * Maps the same two cell action codes to navigation as the info callback does, but takes the
 * appointment from the summary view model's current viewState value rather than from fragment
 * data. Action codes other than 0 and 1 are ignored.
 */
package app.appointment.summary

import app.appointment.AppointmentAdapter
import es.mellania.widget.domain.model.appointment.AppointmentData
import es.mellania.widget.presentation.appointment.summary.AppointmentSummaryFragment
import es.mellania.widget.presentation.search.OfficeInitViewState

class AppointmentSummaryCallback(val summaryFragment: AppointmentSummaryFragment) : AppointmentAdapter.OnAppointmentActionListener {

    override fun onAppointmentAction(action: Int) {
        when(action) {
            0 -> {
                pressRightButtonCallback(summaryFragment)
            }
            1 -> {
                reopenAppointment(summaryFragment)
            }
        }
    }

    private fun reopenAppointment(summaryFragment: AppointmentSummaryFragment) {
        // viewState must hold a value when action 1 fires, because the !! throws when it is empty.
        summaryFragment.viewModel().appointmentNavigator.navigate(
            summaryFragment.viewModel().viewState.value!!.copy(),
            true,
            null,
            false
        )
    }

    private fun pressRightButtonCallback(summaryFragment: AppointmentSummaryFragment) {
        // Unlike reopening, this falls back to a default AppointmentData when viewState is empty,
        // and it passes the office both whole and as its coordinates.
        summaryFragment.viewModel().onNavigateToProvChoose(
            OfficeInitViewState(
                summaryFragment.office,
                summaryFragment.office.latitude,
                summaryFragment.office.longitude
            ),
            summaryFragment.viewModel().viewState.value?.copy() ?: AppointmentData()
        )
    }
}
