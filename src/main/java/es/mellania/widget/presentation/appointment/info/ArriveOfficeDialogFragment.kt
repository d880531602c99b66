package es.mellania.widget.presentation.appointment.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.appointment.date.DateUtils
import es.mellania.widget.R
import es.mellania.widget.domain.model.appointment.AppointmentData

/**
 * "I'm at the office": within the appointment's time it shows the code to give at the counter; earlier, the time to come
 * back, and later, that the time has passed; either way the code can be shown all the same.
 */
class ArriveOfficeDialogFragment : DialogFragment() {

    private val appointment get() = requireArguments().getSerializable(ARG_APPOINTMENT) as AppointmentData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_arrive_office, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_code_arrive).text = appointment.code
        view.findViewById<View>(R.id.btn_show_code_arrive).setOnClickListener { ArriveOfficeDialogFragmentInitView1(this)(it) }
        view.findViewById<View>(R.id.btn_close_arrive).setOnClickListener { dismiss() }
        val now = System.currentTimeMillis()
        val date = appointment.date ?: now
        updateState(now < date - EARLY_MILLIS, now > date + LATE_MILLIS)
    }

    /** early: before the appointment's time; late: after it. Neither shows the code. */
    fun updateState(early: Boolean, late: Boolean) {
        val view = requireView()
        val date = appointment.date ?: 0L
        view.findViewById<TextView>(R.id.tv_message_arrive).text = when {
            early -> getString(R.string.arrive_office_early, getString(DateUtils.INSTANCE.getWeekdayName(date)), DateUtils.INSTANCE.getDayOfMonth(date),
                getString(DateUtils.INSTANCE.getMonthName(date)), DateUtils.INSTANCE.formatTime(date))
            late -> getString(R.string.arrive_office_late)
            else -> getString(R.string.arrive_office_show_code)
        }
        view.findViewById<View>(R.id.tv_code_arrive).isVisible = !early && !late
        view.findViewById<View>(R.id.btn_show_code_arrive).isVisible = early || late
    }

    companion object {
        private const val ARG_APPOINTMENT = "appointment"
        private const val EARLY_MILLIS = 15 * 60 * 1000L
        private const val LATE_MILLIS = 30 * 60 * 1000L

        fun newInstance(appointment: AppointmentData) = ArriveOfficeDialogFragment().apply { arguments = bundleOf(ARG_APPOINTMENT to appointment) }
    }
}
