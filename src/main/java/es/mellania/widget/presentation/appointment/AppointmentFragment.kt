package es.mellania.widget.presentation.appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.appointment.AppointmentFragmentArgs
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.Toolbar

/**
 * The appointment screens' start (appointment_navigation): a booked appointment goes on to its info; a new one, or one
 * whose day or office changes, shows its office and goes on to the calendar.
 */
class AppointmentFragment : AppointmentBaseFragment() {

    private val args: AppointmentFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_appointment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appointmentViewModel.start(args.appointment, args.oldOfficeId)
        if (args.appointment.code != null && !args.editAppointmentDate) {
            appointmentViewModel.appointmentNavigator.goToInfo()
            return
        }
        view.findViewById<Toolbar>(R.id.toolbar_appointment).setNavigationOnClickListener { appointmentViewModel.handleBackPress() }
        view.findViewById<TextView>(R.id.tv_office_appointment).text = args.appointment.office?.address
        view.findViewById<View>(R.id.btn_continue_appointment).setOnClickListener {
            appointmentViewModel.appointmentNavigator.goToCalendar(args.appointment, args.editAppointmentDate, args.oldOfficeId, null)
        }
    }
}
