/*
 * Drives the real BaseActivity through the appointment screens end to end, with the stub server
 * behind it. Each test opens the home, signs in through the profile tab, finds an office on the
 * map and opens its appointment. pickSlot and book then walk through the weekly calendar, the
 * day's time slots, the summary and the info screen's cards. After the steps that book, move or
 * cancel, the tests read the stub server's calendar over HTTP to check a slot's free places. Every
 * helper waits for the expected fragment or view before it reads or clicks it.
 */
package es.mellania.widget.presentation.appointment;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.huawei.hms.maps.HuaweiMap;
import es.mellania.widget.R;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.home.HomeFragment;
import es.mellania.widget.presentation.login.LoginFragment;
import es.mellania.widget.presentation.appointment.calendar.AppointmentCalendarFragment;
import es.mellania.widget.presentation.appointment.info.AppointmentInfoFragment;
import es.mellania.widget.presentation.appointment.summary.AppointmentSummaryFragment;
import es.mellania.widget.presentation.modals.GenericDialog;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.profile.ProfileFragment;
import es.mellania.widget.presentation.search.MapSearchFragment;
import es.mellania.widget.presentation.search.MapSearchTest;
import es.mellania.widget.stubserver.AppointmentServices;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signed-in user's appointment at an office, from the map's office card to its card on the home, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentScreensTest {
	/**
	 * Office ids as the map's markers and the stub calendar know them. The first is the office on
	 * the street the map search finds.
	 */
	private static final String OFFICE = "2800101", OTHER_OFFICE = "2800303";
	/**
	 * Set before each test and read by every helper through current().
	 */
	private BaseActivity activity;

	@Before
	public void openHome() throws java.io.IOException {
		// The pending terms are accepted before atHome opens the activity.
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.atHome();
	}

	/** Signed in, the office's appointment on the map opens its appointment, which goes on to its calendar. */
	@Test
	public void anOfficesAppointmentStartsFromTheMap() {
		signIn("luis.perez@example.com", "Luis#1234");
		openAppointment();
		assertEquals("Calle Del Arenal 9, Madrid, Madrid", text(R.id.tv_office_appointment));
		// Continue leads to the calendar, which the wait requires to have a view.
		click(R.id.btn_continue_appointment);
		waitFor(() -> current() instanceof AppointmentCalendarFragment && current().getView() != null);
	}

	/** The calendar pages the office's weeks; its days are those the office offers, grey when they have no free slot. */
	@Test
	public void theCalendarShowsTheOfficesDaysByWeek() {
		// next week's Monday has no place left: others took its slots
		LocalDate monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY).plusWeeks(1);
		// Books each listed time of next week's Monday at OFFICE under another account.
		for (String time : "09:00,09:30,10:00,10:30,11:00,11:30,12:00,12:30,16:00,16:30,17:00,17:30".split(",")) AppointmentServices.book("otros", OFFICE, monday.toString(), time);
		signIn("luis.perez@example.com", "Luis#1234");
		openAppointment();
		click(R.id.btn_continue_appointment);
		ViewPager2 weeks = calendar();
		// the office (citas.csv) offers weekdays from tomorrow for four weeks: five pages from this week's Monday
		assertEquals(5, weeks.getAdapter().getItemCount());
		// Page 0 is this week. Neither its Saturday nor today is offered.
		View week = weekView(weeks, 0);
		TextView saturday = week.findViewById(R.id.n_saturday);
		assertFalse(saturday.isEnabled());
		TextView today = week.findViewById(weekday(LocalDate.now().getDayOfWeek().getValue()));
		assertFalse(today.isEnabled());
		// Page 1 binds after the click returns. The text wait makes sure its Monday cell shows
		// next week's Monday before the cell's state is read.
		current().requireView().findViewById(R.id.btn_next_week).performClick();
		waitFor(() -> weeks.getCurrentItem() == 1);
		TextView nextMonday = weekView(weeks, 1).findViewById(R.id.n_monday);
		waitFor(() -> String.valueOf(monday.getDayOfMonth()).equals(nextMonday.getText().toString()));
		assertTrue(nextMonday.isEnabled());
		// Next Monday is enabled yet grey: an offered day with no free slot. Tuesday keeps the
		// office colour.
		assertEquals(activity.getColor(R.color.color_shipment_disabled), nextMonday.getCurrentTextColor());
		assertEquals(activity.getColor(R.color.color_on_office), ((TextView) weekView(weeks, 1).findViewById(R.id.n_tuesday)).getCurrentTextColor());
		// The month title ends in a space followed by the year of the shown week.
		assertTrue(text(R.id.tv_month_calendar).endsWith(" " + monday.getYear()));
		// a day with no free slot opens nothing
		nextMonday.performClick();
		// Lets any navigation started by the click run; the calendar must still be the current
		// screen.
		ModalsHost.idle();
		assertTrue(current() instanceof AppointmentCalendarFragment);
	}

	/** A free slot is booked; its info shows the code, the slot is no longer free, and the home shows the appointment's card, which opens it. */
	@Test
	public void aFreeSlotIsBookedAndItsCardShownOnTheHome() throws java.io.IOException {
		signIn("ana.garcia@example.com", "Clave.2024");
		openAppointment();
		click(R.id.btn_continue_appointment);
		// book returns the slot's date and time. They are used to check the stub calendar and the
		// home card's text.
		String[] booked = book();
		String code = text(infoCard(0), R.id.code);
		// The code shown on the first info card is ten characters long.
		assertEquals(10, code.length());
		// After booking, the stub calendar gives the booked slot 0 free places.
		assertEquals(0, emptySlot(OFFICE, booked));

		click(R.id.btn_close_info);
		waitFor(() -> current() instanceof HomeFragment && current().getView() != null);
		// vp_home_banners is a ViewPager2, and its first child is the RecyclerView that holds the
		// cards.
		RecyclerView banners = (RecyclerView) ((ViewGroup) current().requireView().findViewById(R.id.vp_home_banners)).getChildAt(0);
		// Waits until some card shows a las followed by the booked time.
		waitFor(() -> banners.getChildCount() > 0 && ModalsHost.find(banners, "a las " + booked[1]) != null);
		banners.getChildAt(0).performClick();
		waitFor(() -> current() instanceof AppointmentInfoFragment && current().getView() != null);
		RecyclerView cards = current().requireView().findViewById(R.id.rv_cards_info);
		waitFor(() -> cards.getChildCount() > 0);
		// The info screen reopened from the card shows the same code.
		assertEquals(code, text(cards.getChildAt(0), R.id.code));
		// cancelled, it leaves her home's cards as the later tests of the run expect them
		click(R.id.btn_cancel_info);
		// Confirms the cancellation through the dialog that carries the cancel_appointment text.
		dialogWith(activity.getString(R.string.cancel_appointment)).requireView().findViewById(R.id.btn_positive).performClick();
		waitFor(() -> current() instanceof HomeFragment && current().getView() != null);
	}

	/**
	 * The booked appointment moves to another slot (the old one is free again), then to another office picked on the map
	 * (booked there, the first cancelled); "I'm at the office" shows its code, and cancelling it frees its slot.
	 */
	@Test
	public void theBookedAppointmentIsChangedAndCancelled() throws java.io.IOException {
		signIn("pablo.mora@example.com", "Pablo*2024");
		openAppointment();
		click(R.id.btn_continue_appointment);
		String[] first = book();
		String code = text(infoCard(0), R.id.code);
		// The right icon of the third card, the date card, returns to the office's appointment
		// screen to pick another slot.
		infoCard(2).findViewById(R.id.right_icon).performClick();
		waitFor(() -> current() instanceof AppointmentFragment && current().getView() != null);
		click(R.id.btn_continue_appointment);
		String[] second = book();
		// The move frees the first slot and takes the second. The code stays the same, and the
		// date card now reads the new time.
		assertEquals(1, emptySlot(OFFICE, first));
		assertEquals(0, emptySlot(OFFICE, second));
		assertEquals(code, text(infoCard(0), R.id.code));
		assertEquals("a las " + second[1], text(infoCard(2), R.id.subtitle2));

		// The right icon of the second card, the place card, opens the map instead, to move the
		// appointment to another office.
		infoCard(1).findViewById(R.id.right_icon).performClick();
		waitFor(() -> current() instanceof MapSearchFragment && current().getView() != null);
		HuaweiMap map = ((MapSearchFragment) current()).getMap().huaweiMap;
		// Waits for OTHER_OFFICE's marker to be placed before tapping it.
		waitFor(() -> MapSearchTest.marker(map, OTHER_OFFICE) != null);
		map.onMarkerTapped(MapSearchTest.marker(map, OTHER_OFFICE));
		View appointment = current().requireView().findViewById(R.id.btn_appointment_map);
		waitFor(() -> appointment.getVisibility() == View.VISIBLE);
		appointment.performClick();
		waitFor(() -> current() instanceof AppointmentFragment && current().getView() != null);
		assertEquals("Calle De Atocha 80, Madrid, Madrid", text(R.id.tv_office_appointment));
		click(R.id.btn_continue_appointment);
		String[] third = book();
		String newCode = text(infoCard(0), R.id.code);
		// Booking at the other office gives a new code and frees OFFICE's slot. The new slot drops
		// to 1 free place, and to 2 again after the cancel below.
		assertNotEquals(code, newCode);
		assertEquals(1, emptySlot(OFFICE, second));
		assertEquals(1, emptySlot(OTHER_OFFICE, third));

		click(R.id.btn_arrive_info);
		// The arrive dialog is found by tag in the current fragment's child manager. Its code
		// stays GONE until the show-code button is pressed.
		DialogFragment arrive = ModalsHost.await(() -> (DialogFragment) current().getChildFragmentManager().findFragmentByTag("ArriveOffice"));
		waitFor(() -> arrive.getView() != null);
		assertEquals(View.GONE, arrive.requireView().findViewById(R.id.tv_code_arrive).getVisibility());
		arrive.requireView().findViewById(R.id.btn_show_code_arrive).performClick();
		assertEquals(View.VISIBLE, arrive.requireView().findViewById(R.id.tv_code_arrive).getVisibility());
		assertEquals(newCode, text(arrive.requireView(), R.id.tv_code_arrive));
		arrive.requireView().findViewById(R.id.btn_close_arrive).performClick();

		click(R.id.btn_cancel_info);
		dialogWith(activity.getString(R.string.cancel_appointment)).requireView().findViewById(R.id.btn_positive).performClick();
		waitFor(() -> current() instanceof HomeFragment && current().getView() != null);
		assertEquals(2, emptySlot(OTHER_OFFICE, third));
	}

	/** A slot someone else takes meanwhile is refused with the screen's message, and nothing is booked. */
	@Test
	public void aTakenSlotShowsTheScreensMessage() throws java.io.IOException {
		signIn("luis.perez@example.com", "Luis#1234");
		openAppointment();
		click(R.id.btn_continue_appointment);
		// The slot is picked but not confirmed. Another account books it directly on the stub in
		// the meantime.
		String[] slot = pickSlot();
		assertNotNull(AppointmentServices.book("otro", OFFICE, slot[0], slot[1]));
		click(R.id.btn_confirm_summary);
		// The refusal shows the generic try-again dialog, and the summary stays the current
		// screen.
		dialogWith(activity.getString(R.string.something_wrong_try_again));
		assertTrue(current() instanceof AppointmentSummaryFragment);
	}

	/** The places the stub's calendar gives the office's slot (date, time). */
	private static int emptySlot(String office, String[] slot) throws java.io.IOException {
		// The lazy pattern runs from the slot's date to its time, then to the next emptySlot count
		// in the calendar JSON. A missing slot fails the test.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"date\":\"" + slot[0] + "\".*?\"timeStart\":\"" + slot[1] + "\".*?\"emptySlot\":(\\d+)")
				.matcher(get("v1/appointments/calendar?officeId=" + office));
		assertTrue(m.find());
		return Integer.parseInt(m.group(1));
	}

	/** Picks the calendar's first day with a free slot and its first free slot: their date and time. */
	private String[] pickSlot() {
		// Walks the week pages from 0 and each day from Monday to Sunday, stopping at the first
		// cell that is enabled and not in the grey of a full day. Precondition: some week holds a
		// free day.
		ViewPager2 weeks = calendar();
		TextView day = null;
		LocalDate date = null;
		for (int page = 0; day == null; page++) {
			weeks.setCurrentItem(page, false);
			View week = weekView(weeks, page);
			for (int d = 1; d <= 7 && day == null; d++) {
				TextView cell = week.findViewById(weekday(d));
				if (cell.isEnabled() && cell.getCurrentTextColor() != activity.getColor(R.color.color_shipment_disabled)) {
					day = cell;
					// The date is rebuilt from the position: page 0 is taken as the week of this
					// Monday. For example, page 1 with d = 2 gives next week's Tuesday.
					date = LocalDate.now().with(java.time.DayOfWeek.MONDAY).plusWeeks(page).plusDays(d - 1);
				}
			}
		}
		day.performClick();
		waitFor(() -> current() instanceof AppointmentSummaryFragment && current().getView() != null);
		RecyclerView times = current().requireView().findViewById(R.id.rv_times_summary);
		waitFor(() -> times.getChildCount() > 0);
		TextView slot = times.getChildAt(0).findViewById(R.id.time1);
		// Only the first time row is searched. Cells reading - are skipped: after time1, t = 1
		// moves to time2, t = 2 to time3, and so on.
		for (int t = 1; "-".contentEquals(slot.getText()); t++) slot = times.getChildAt(0).findViewById(timeId(t + 1));
		String time = slot.getText().toString();
		slot.performClick();
		View confirm = current().requireView().findViewById(R.id.btn_confirm_summary);
		// Confirm is enabled only once a slot is picked, so the wait shows the pick was taken.
		waitFor(confirm::isEnabled);
		return new String[] {date.toString(), time};
	}

	/** Books the first free slot; its info comes up with the prompt to add it to the calendar, which is declined. */
	private String[] book() {
		String[] slot = pickSlot();
		click(R.id.btn_confirm_summary);
		waitFor(() -> current() instanceof AppointmentInfoFragment && current().getView() != null);
		// Waits for the info cards before looking for the booked prompt.
		infoCard(0);
		dialogWith(activity.getString(R.string.appointment_booked)).requireView().findViewById(R.id.btn_negative).performClick();
		return slot;
	}

	/** The info's card at index (code, place, date, reminder), scrolled to. */
	private View infoCard(int index) {
		RecyclerView cards = current().requireView().findViewById(R.id.rv_cards_info);
		waitFor(() -> cards.getAdapter() != null && cards.getChildCount() > 0);
		// Cards off screen have no view holder until they are scrolled to, hence the wait after
		// scrolling.
		cards.scrollToPosition(index);
		waitFor(() -> cards.findViewHolderForAdapterPosition(index) != null);
		return cards.findViewHolderForAdapterPosition(index).itemView;
	}

	private ViewPager2 calendar() {
		waitFor(() -> current() instanceof AppointmentCalendarFragment && current().getView() != null);
		ViewPager2 weeks = current().requireView().findViewById(R.id.vp_weekly_calendar);
		waitFor(() -> weeks.getAdapter() != null && weeks.getAdapter().getItemCount() > 0);
		return weeks;
	}

	private static View weekView(ViewPager2 weeks, int page) {
		// A ViewPager2's only child is its inner RecyclerView, whose holders are the week pages.
		RecyclerView pages = (RecyclerView) weeks.getChildAt(0);
		waitFor(() -> pages.findViewHolderForAdapterPosition(page) != null);
		return pages.findViewHolderForAdapterPosition(page).itemView;
	}

	private static int weekday(int isoDay) {
		// Maps ISO day 1 (Monday) through 7 (Sunday) to the week page's cells. Any other value
		// throws ArrayIndexOutOfBoundsException.
		return new int[] {R.id.n_monday, R.id.n_tuesday, R.id.n_wednesday, R.id.n_thursday, R.id.n_friday, R.id.n_saturday, R.id.n_sunday}[isoDay - 1];
	}

	private static int timeId(int n) {
		// Maps cell n, from 1 to 12, of a time row to its view id.
		return new int[] {R.id.time1, R.id.time2, R.id.time3, R.id.time4, R.id.time5, R.id.time6, R.id.time7, R.id.time8, R.id.time9, R.id.time10,
				R.id.time11, R.id.time12}[n - 1];
	}

	/** The shown GenericDialog of the screens whose text reads text. */
	private GenericDialog dialogWith(String text) {
		// Looks among the primary navigation fragment's children for a resumed GenericDialog whose
		// view holds the text. await repeats the lookup until one is found.
		return ModalsHost.await(() -> activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().stream()
				.filter(f -> f instanceof GenericDialog && f.isResumed() && f.getView() != null && ModalsHost.find(f.requireView(), text) != null)
				.map(f -> (GenericDialog) f).findFirst().orElse(null));
	}

	private void signIn(String user, String password) {
		// Signs in through the profile tab's login. The profile list turning visible marks a
		// finished sign-in, after which the home tab is reopened.
		activity.findViewById(R.id.tab_profile).performClick();
		waitFor(() -> current() instanceof ProfileFragment && current().getView() != null);
		click(R.id.btn_profile_login);
		waitFor(() -> current() instanceof LoginFragment && current().getView() != null);
		((EditText) current().requireView().findViewById(R.id.etUser_login)).setText(user);
		((EditText) current().requireView().findViewById(R.id.etPassword_login)).setText(password);
		click(R.id.btLogin_login);
		waitFor(() -> current() instanceof ProfileFragment && current().getView() != null && current().requireView().findViewById(R.id.rv_profile).getVisibility() == View.VISIBLE);
		activity.findViewById(R.id.tab_home).performClick();
		waitFor(() -> current() instanceof HomeFragment && current().getView() != null);
	}

	/** The map around the office's street, its card, and its appointment button. */
	private void openAppointment() {
		// Searches the map for the office's street and taps OFFICE's marker, then waits for the
		// card's appointment button to show.
		HuaweiMap map = MapSearchTest.mapOn(activity, "arenal madr");
		map.onMarkerTapped(MapSearchTest.marker(map, OFFICE));
		View appointment = current().requireView().findViewById(R.id.btn_appointment_map);
		waitFor(() -> appointment.getVisibility() == View.VISIBLE);
		appointment.performClick();
		waitFor(() -> current() instanceof AppointmentFragment && current().getView() != null);
	}

	private static String get(String path) throws java.io.IOException {
		// A plain GET with no token, on the same port property the stub server uses.
		try (InputStream in = new URL("http://127.0.0.1:" + System.getProperty("stubs.port", "8765") + "/" + path).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private void click(int id) {
		current().requireView().findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) current().requireView().findViewById(id)).getText().toString();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private Fragment current() {
		// The fragment on screen as ModalsHost resolves it for the activity. Every helper reads
		// views through it.
		return ModalsHost.current(activity);
	}
}
