package app.appointment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.date.DateUtils
import app.appointment.dialogs.AppointmentDialogPresenter
import app.appointment.usecase.BookAppointmentUseCase
import app.appointment.usecase.DeleteAppointmentUseCase
import app.appointment.usecase.GetAppointmentUseCase
import app.appointment.usecase.UpdateAppointmentUseCase
import app.common.result.ConfigInteractor
import app.masterdata.data.SessionStore
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.AppointmentCoordinator
import es.mellania.widget.domain.model.appointment.AppointmentData
import es.mellania.widget.domain.model.appointment.CalendarDates
import es.mellania.widget.domain.model.appointment.DayData
import es.mellania.widget.domain.model.appointment.SelectorTimeData
import es.mellania.widget.domain.model.appointment.TimeData
import es.mellania.widget.domain.model.appointment.WeeklyCalendarData
import es.mellania.widget.presentation.appointment.CancelAppointmentAction
import es.mellania.widget.presentation.appointment.bookAppointmentRequest
import es.mellania.widget.presentation.appointment.deleteAppointmentRequest
import es.mellania.widget.presentation.appointment.loadCalendarDates
import es.mellania.widget.presentation.appointment.modifyAppointmentRequest
import es.mellania.widget.presentation.search.MapInitViewState
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The appointment screens' shared state (scoped to appointment_navigation): the appointment being made or shown, the
 * office's calendar in weeks, the picked day's slots, and the requests that book, move and cancel it.
 */
class AppointmentViewModel(
    val loginManager: SessionStore,
    val appointmentNavigator: AppointmentCoordinator,
    val navigationCoordinator: AppNavigationCoordinator,
    val dialogPresenter: AppointmentDialogPresenter,
    val getAppointmentUseCase: GetAppointmentUseCase,
    val bookAppointmentUseCase: BookAppointmentUseCase,
    val updateAppointmentUseCase: UpdateAppointmentUseCase,
    val deleteAppointmentUseCase: DeleteAppointmentUseCase,
    private val interactor: ConfigInteractor,
) : ViewModel() {

    /** The appointment being made or shown; the screens' loader and error go through the dialog presenter. */
    inner class AppointmentViewState : MutableLiveData<AppointmentData>() {
        fun setLoading(loading: Boolean) = dialogPresenter.showLoader(loading)

        fun showError(callback: () -> Unit) = dialogPresenter.showRegisterError(callback)
    }

    val dateUtils: DateUtils = DateUtils.INSTANCE
    val viewState = AppointmentViewState()
    val appointmentLiveData: MutableLiveData<AppointmentData> get() = viewState
    val calendarDatesLiveData = MutableLiveData<CalendarDates>()
    val weeks = MutableLiveData<List<List<WeeklyCalendarData>>>()
    val times = MutableLiveData<List<SelectorTimeData>>()

    /** The office the appointment leaves when another is picked on the map; the cancellation of the old one goes there. */
    var officeId: String? = null

    /** The Monday the calendar's first week starts on. */
    var firstMonday: Long = mondayOf(System.currentTimeMillis())
    var selectedDay: DayData? = null
    var selectedTime: String? = null

    val christmas: Boolean get() = interactor.configRepository.getValue("xmas_campaign", false)

    fun start(appointment: AppointmentData, oldOfficeId: String?) {
        viewState.value = appointment
        officeId = oldOfficeId
    }

    fun handleBackPress() = navigationCoordinator.goBack()

    fun reloadCalendarDates() {
        val appointment = viewState.value ?: return
        viewState.setLoading(true)
        viewModelScope.launch { loadCalendarDates(appointment) }
    }

    /** The office's days (from [calendarDatesLiveData]) as the calendar's weeks, the picked one marked. */
    fun showWeeks(dates: CalendarDates) {
        firstMonday = mondayOf(System.currentTimeMillis())
        weeks.value = toWeeks(dates, firstMonday, selectedDay?.date)
    }

    /** Picks the calendar's day at (position, week) if it has a free slot; its slots come next. */
    fun selectDay(day: app.appointment.calendar.PairPosition): Boolean {
        val date = dateUtils.formatDate(dayAt(firstMonday, day.week * 7 + day.position))
        val found = calendarDatesLiveData.value?.days?.firstOrNull { it.date == date && it.state == 1 } ?: return false
        if (found.date != selectedDay?.date) selectedTime = null
        selectedDay = found
        calendarDatesLiveData.value?.let { showWeeks(it) }
        times.value = toTimes(found, selectedTime)
        return true
    }

    /** Picks the slot at (row, column) of the picked day: the appointment takes its day and time. */
    fun selectTime(slot: app.appointment.summary.PairPosition) {
        val day = selectedDay ?: return
        val time = times.value?.getOrNull(slot.list)?.listTimes?.getOrNull(slot.pos)?.takeIf { it.isEnable } ?: return
        selectedTime = time.time
        val (year, month, dayOfMonth) = day.date.split("-").map { it.toInt() }
        viewState.value = (viewState.value ?: AppointmentData()).copy(date = dateUtils.applyTime(dateUtils.toMillis(dayOfMonth, month - 1, year), time.time))
        times.value = toTimes(day, selectedTime)
    }

    /**
     * Books the picked day and time: a new appointment; one moved to another office is booked there and the old one
     * cancelled; one moved to another day is changed.
     */
    fun confirmAppointment(editAppointmentOffice: Boolean) {
        val appointment = viewState.value ?: return
        if (selectedTime == null) return
        viewState.setLoading(true)
        viewModelScope.launch {
            when {
                appointment.code == null -> bookAppointmentRequest(appointment, false)
                editAppointmentOffice -> bookAppointmentRequest(appointment, true)
                else -> modifyAppointmentRequest(appointment)
            }
        }
    }

    /** Cancels the appointment; given a new code (its office changed), the new one's info follows. */
    fun completeAppointment(appointment: AppointmentData, newAppointmentCode: String?) {
        viewState.setLoading(true)
        viewModelScope.launch { deleteAppointmentRequest(appointment, newAppointmentCode) }
    }

    /** Asks first, then cancels the shown appointment. */
    fun cancelAppointment() {
        val appointment = viewState.value ?: return
        AppointmentDialogPresenter.`showCancelDialog$default`(dialogPresenter, appointment, CancelAppointmentAction(this, appointment), null, 4)
    }

    /** The booked appointment's info, with the prompt to add it to the device's calendar. */
    fun showAppointmentDetail(appointment: AppointmentData) {
        appointmentNavigator.navigate(appointment, false, null, false)
        dialogPresenter.navigator.showSuccessDialog(appointment)
    }

    /** The map, to pick another office for the appointment. */
    fun onNavigateToProvChoose(initState: MapInitViewState, appointment: AppointmentData) = appointmentNavigator.goToMap(initState, appointment)

    companion object {
        /** The start of the Monday of the millis' week. */
        fun mondayOf(millis: Long): Long = Calendar.getInstance().run {
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) + 5) % 7))
            timeInMillis
        }

        fun dayAt(monday: Long, days: Int): Long = Calendar.getInstance().run {
            timeInMillis = monday
            add(Calendar.DAY_OF_MONTH, days)
            timeInMillis
        }

        /**
         * Whole weeks from the Monday to the office's last day: a day is enabled when the office offers it, available when it
         * has a free slot, clicked when it is the picked one.
         */
        fun toWeeks(dates: CalendarDates, monday: Long, selected: String?): List<List<WeeklyCalendarData>> {
            val days = dates.days.associateBy { it.date }
            val last = days.keys.maxOrNull()
            val weeks = mutableListOf<List<WeeklyCalendarData>>()
            do {
                weeks += (0..6).map { index ->
                    val millis = dayAt(monday, weeks.size * 7 + index)
                    val date = DateUtils.INSTANCE.formatDate(millis)
                    val calendar = Calendar.getInstance().apply { timeInMillis = millis }
                    WeeklyCalendarData(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), date in days, days[date]?.state == 1, date == selected)
                }
            } while (last != null && DateUtils.INSTANCE.formatDate(dayAt(monday, weeks.size * 7)) <= last)
            return weeks
        }

        /** The day's slots, twelve to a row; a slot is enabled while it has a place left. */
        fun toTimes(day: DayData, selected: String?): List<SelectorTimeData> =
            day.slots.map { TimeData(it.timeStart, it.emptySlot > 0, it.timeStart == selected) }.chunked(12).map { SelectorTimeData(it) }
    }
}
