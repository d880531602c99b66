/*
 * Base for the appointment screens: subclasses share one AppointmentViewModel scoped to the
 * appointment navigation graph, back presses go to that view model, and onViewReleased runs after
 * the view is torn down.
 */
package es.mellania.widget.presentation.appointment

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import app.appointment.AppointmentViewModel
import es.mellania.widget.R

open class AppointmentBaseFragment : Fragment() {

    protected val appointmentViewModel by navGraphViewModels<AppointmentViewModel>(R.id.appointment_navigation) { AppointmentViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle, so back presses are only intercepted while it is
        // started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            appointmentViewModel.handleBackPress()
        }
    }

    open fun onViewReleased() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        onViewReleased()
    }
}
