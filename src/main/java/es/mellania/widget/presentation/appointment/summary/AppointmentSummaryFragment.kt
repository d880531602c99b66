/*
 * Lets the user pick a time slot for the chosen day and confirm the booking. Slots arrive through
 * the view model's times and the appointment through its viewState; both are observed while the
 * view lives, so the slot list, the confirm button and the summary cards follow them. A tapped
 * slot goes to selectTime, and confirming passes editAppointmentOffice on to confirmAppointment.
 */
package es.mellania.widget.presentation.appointment.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appointment.AppointmentAdapter
import app.appointment.AppointmentViewModel
import app.appointment.summary.AppointmentSummaryCallback
import app.appointment.summary.AppointmentSummaryFragmentArgs
import app.appointment.summary.TimeSlotAdapter
import es.mellania.widget.R
import es.mellania.widget.domain.Office
import es.mellania.widget.presentation.appointment.AppointmentBaseFragment
import es.mellania.widget.presentation.customviews.Toolbar

/** The picked day's slots and the appointment's summary (where, when); confirming books it. */
class AppointmentSummaryFragment : AppointmentBaseFragment() {

    private val args: AppointmentSummaryFragmentArgs by navArgs()
    /**
     * Set in onViewCreated; reading it after onViewCreated returned early throws.
     */
    lateinit var office: Office

    fun viewModel(): AppointmentViewModel = appointmentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_appointment_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = appointmentViewModel
        // With no office in the appointment, the screen is left unwired.
        office = viewModel.viewState.value?.office ?: return
        view.findViewById<Toolbar>(R.id.toolbar_summary).setNavigationOnClickListener { viewModel.handleBackPress() }
        val times = TimeSlotAdapter { slot, _ -> viewModel.selectTime(slot) }
        view.findViewById<RecyclerView>(R.id.rv_times_summary).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = times
        }
        // The same card adapter as the info screen, given cards 0, 1 and 2 and the appointment as
        // it is now; the viewState observer below keeps it current.
        val cards = AppointmentAdapter(requireContext(), listOf(0, 1, 2), viewModel.viewState.value, AppointmentSummaryCallback(this), viewModel.christmas)
        view.findViewById<RecyclerView>(R.id.rv_cards_summary).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = cards
        }
        val confirm = view.findViewById<View>(R.id.btn_confirm_summary)
        confirm.setOnClickListener { viewModel.confirmAppointment(args.editAppointmentOffice) }
        viewModel.times.observe(viewLifecycleOwner) {
            times.submitList(it)
            // Confirm is enabled only while a time is selected, checked each time the slot list
            // arrives.
            confirm.isEnabled = viewModel.selectedTime != null
        }
        viewModel.viewState.observe(viewLifecycleOwner) {
            cards.appointment = it
            // The whole appointment may have changed, so every card is redrawn.
            cards.notifyDataSetChanged()
        }
    }
}
