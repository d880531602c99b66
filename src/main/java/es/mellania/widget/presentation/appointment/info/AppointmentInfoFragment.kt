/*
 * Shows the booked appointment held in the view model's viewState as a list of cards, with buttons
 * to say the user is at the office, cancel it or close. The cards are built once, from the
 * appointment read when the view is created. Without an appointment or its office, onViewCreated
 * stops before any toolbar, card or button is wired.
 */
package es.mellania.widget.presentation.appointment.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appointment.AppointmentAdapter
import app.appointment.AppointmentViewModel
import app.appointment.info.AppointmentInfoCallback
import es.mellania.widget.R
import es.mellania.widget.domain.Office
import es.mellania.widget.domain.model.appointment.AppointmentData
import es.mellania.widget.presentation.appointment.AppointmentBaseFragment
import es.mellania.widget.presentation.appointment.DismissAppointmentAction
import es.mellania.widget.presentation.customviews.Toolbar

/**
 * The booked appointment: its code, office and day (each of the last two changed from its card), cancelling it, and
 * what to do once at the office.
 */
class AppointmentInfoFragment : AppointmentBaseFragment() {

    /** What the screen shows: [toData] is the appointment the info's actions go on with. */
    class InfoData(val toData: AppointmentData)

    /**
     * Set in onViewCreated from the appointment's office; reading it before then, or after
     * onViewCreated returned early, throws.
     */
    lateinit var office: Office

    /**
     * Public, so code outside the fragment can reach the shared view model.
     */
    fun viewModel(): AppointmentViewModel = appointmentViewModel

    /**
     * An empty AppointmentData stands in when no appointment is held, so this always returns an
     * InfoData.
     */
    fun data() = InfoData(appointmentViewModel.viewState.value ?: AppointmentData())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_appointment_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = appointmentViewModel
        // No appointment, or no office in it, leaves the screen unwired and office unset.
        val appointment = viewModel.viewState.value ?: return
        office = appointment.office ?: return
        view.findViewById<Toolbar>(R.id.toolbar_info_appointment).setNavigationOnClickListener { viewModel.handleBackPress() }
        view.findViewById<RecyclerView>(R.id.rv_cards_info).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter gets the appointment as it is now, the card order listed and the view
            // model's christmas flag.
            adapter = AppointmentAdapter(requireContext(), listOf(3, 0, 1, 2), appointment, AppointmentInfoCallback(this@AppointmentInfoFragment), viewModel.christmas)
        }
        view.findViewById<View>(R.id.btn_arrive_info).setOnClickListener {
            // The dialog gets this appointment as a Serializable argument, so it keeps it if
            // recreated.
            ArriveOfficeDialogFragment.newInstance(appointment).show(childFragmentManager, "ArriveOffice")
        }
        view.findViewById<View>(R.id.btn_cancel_info).setOnClickListener { viewModel.cancelAppointment() }
        // A new DismissAppointmentAction is built and invoked on each tap.
        view.findViewById<View>(R.id.btn_close_info).setOnClickListener { DismissAppointmentAction(viewModel)() }
    }
}
