/*
 * Shows the office's free days one week per ViewPager2 page and moves on to the summary once a day
 * is picked. Dates flow from calendarDatesLiveData through the view model's showWeeks into weeks,
 * which feeds the adapter and then redraws the month label and arrows. The binding lives from
 * onCreateView to onViewReleased, so showMonth checks it before touching any view.
 */
package es.mellania.widget.presentation.appointment.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.appointment.calendar.AppointmentCalendarFragmentArgs
import app.appointment.calendar.CalendarHeightListener
import app.appointment.calendar.WeeklyCalendarAdapter
import app.ui.binding.CalendarBinding
import es.mellania.widget.R
import es.mellania.widget.presentation.appointment.AppointmentBaseFragment

/** The office's calendar, a week a page: a day with a free slot goes on to its slots. */
class AppointmentCalendarFragment : AppointmentBaseFragment() {

    private val args: AppointmentCalendarFragmentArgs by navArgs()
    private var binding: CalendarBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CalendarBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView has just set the binding, so it is not null here.
        val binding = binding!!
        val viewModel = appointmentViewModel
        binding.toolbar.setNavigationOnClickListener { viewModel.handleBackPress() }
        // Only a day that selectDay accepts goes on; the summary is told whether the office
        // changes by whether oldOfficeId is present.
        val adapter = WeeklyCalendarAdapter { _, day, _ ->
            if (viewModel.selectDay(day)) viewModel.appointmentNavigator.goToSummary(args.editAppointmentDate, args.oldOfficeId != null)
        }
        binding.weeks.adapter = adapter
        binding.weeks.addOnLayoutChangeListener(CalendarHeightListener(binding))
        binding.weeks.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showMonth(position)
        })
        // The arrows move one page either way; showMonth turns them off at the ends.
        binding.previousWeek.setOnClickListener { binding.weeks.currentItem = binding.weeks.currentItem - 1 }
        binding.nextWeek.setOnClickListener { binding.weeks.currentItem = binding.weeks.currentItem + 1 }
        viewModel.calendarDatesLiveData.observe(viewLifecycleOwner) { viewModel.showWeeks(it) }
        viewModel.weeks.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // A new list can change the page count, so the label and arrows are redrawn for the
            // current page.
            showMonth(binding.weeks.currentItem)
        }
        // Dates already loaded are not requested again.
        if (viewModel.calendarDatesLiveData.value == null) viewModel.reloadCalendarDates()
    }

    /** The month and year of the page's Monday. */
    private fun showMonth(week: Int) {
        val binding = binding ?: return
        // Each page is a week: page 2's Monday is 14 days after firstMonday.
        val monday = app.appointment.AppointmentViewModel.dayAt(appointmentViewModel.firstMonday, week * 7)
        val dateUtils = appointmentViewModel.dateUtils
        binding.month.text = getString(R.string.appointment_month, getString(dateUtils.getMonthName(monday)), dateUtils.format(monday, "yyyy"))
        binding.previousWeek.isEnabled = week > 0
        // Next is off on the last page; with no weeks yet the count falls back to 1, so next is
        // off on page 0.
        binding.nextWeek.isEnabled = week < (appointmentViewModel.weeks.value?.size ?: 1) - 1
    }

    /**
     * After this, showMonth returns without doing anything.
     */
    override fun onViewReleased() {
        binding = null
    }
}
