/*
 * Pins down the appointment rules at three levels. Pure functions on the AppointmentViewModel
 * companion take hand-built calendar data and are checked for week paging and slot rows. A
 * TimeSlotAdapter view holder is bound twice to see what a rebind leaves behind. The stub server's
 * appointment endpoints are called over HTTP to follow how booking, changing and cancelling move a
 * slot's free places. Small helpers build request bodies and tokens, send requests with OkHttp,
 * and pull single values out of the JSON replies with regular expressions.
 */
package es.mellania.widget.presentation.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.appointment.AppointmentViewModel;
import app.appointment.date.DateUtils;
import app.appointment.summary.TimeSlotAdapter;
import es.mellania.widget.R;
import es.mellania.widget.domain.model.appointment.CalendarDates;
import es.mellania.widget.domain.model.appointment.DayData;
import es.mellania.widget.domain.model.appointment.SelectorTimeData;
import es.mellania.widget.domain.model.appointment.SlotData;
import es.mellania.widget.domain.model.appointment.TimeData;
import es.mellania.widget.domain.model.appointment.WeeklyCalendarData;
import es.mellania.widget.stubserver.StubServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the appointment jobs rest on: the calendar's weeks, a day's slots, and the booking, change and cancellation of slots. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentRulesTest {
	/**
	 * Shorthand for the companion object, where the rules under test live as plain functions.
	 */
	private static final AppointmentViewModel.Companion RULES = AppointmentViewModel.Companion;

	/** Week paging: Monday to Sunday weeks from the given Monday to the week of the office's last day; offered days enabled, available with a free slot. */
	@Test
	public void theWeeksRunFromMondayToTheOfficesLastDay() {
		// Calendar.getInstance uses the default time zone, and set keeps the current seconds and
		// milliseconds. mondayOf must drop all of these to land on midnight of 2030-04-15.
		Calendar wednesday = Calendar.getInstance();
		wednesday.set(2030, Calendar.APRIL, 17, 18, 45);
		long monday = RULES.mondayOf(wednesday.getTimeInMillis());
		assertEquals("2030-04-15 00:00", DateUtils.INSTANCE.format(monday, "yyyy-MM-dd HH:mm"));
		// There are three offered days: the 18th and the 29th with 1 in the second field, and the
		// 19th with 0. The 29th is a Monday, so it opens a third week.
		CalendarDates dates = new CalendarDates(List.of(new DayData("2030-04-18", 1, List.of()), new DayData("2030-04-19", 0, List.of()),
				new DayData("2030-04-29", 1, List.of())));
		List<List<WeeklyCalendarData>> weeks = RULES.toWeeks(dates, monday, "2030-04-18");
		// The weeks counted from the 15th are 15 to 21, 22 to 28, and 29 April to 5 May, the last
		// being the week that holds the final offered day.
		assertEquals(3, weeks.size());
		// Index 3 of week 0 is Thursday the 18th. It is offered, has 1, and is the date given as
		// toWeeks' last argument, so all three flags are true.
		assertEquals(new WeeklyCalendarData(18, Calendar.APRIL, true, true, true), weeks.get(0).get(3));
		// Friday the 19th is offered but has 0, so only its first flag holds.
		assertEquals(new WeeklyCalendarData(19, Calendar.APRIL, true, false, false), weeks.get(0).get(4));
		// Saturday the 20th is not in the list, so all its flags are false.
		assertEquals(new WeeklyCalendarData(20, Calendar.APRIL, false, false, false), weeks.get(0).get(5));
		// Sunday 5 May closes the last week. Calendar months are zero-based constants, so MAY
		// shows the month rolled over.
		assertEquals(new WeeklyCalendarData(5, Calendar.MAY, false, false, false), weeks.get(2).get(6));
		// With no offered days and no selection, paging still yields the one week of the given
		// Monday.
		assertEquals(1, RULES.toWeeks(new CalendarDates(List.of()), monday, null).size());
	}

	/** Slot availability: a slot with no place left is disabled, the picked one is marked, twelve to a row. */
	@Test
	public void aDaysSlotsAreEnabledWhileTheyHaveAPlace() {
		List<SlotData> slots = new ArrayList<>();
		// Builds thirteen hourly slots, 08:00 to 20:00. The fifth argument is 0 for i = 1 (09:00)
		// and 2 - i % 2 for every other slot, so 10:00 gets 2 and 11:00 gets 1. The sixth argument
		// is 2 for i = 1 and i % 2 for every other slot.
		for (int i = 0; i < 13; i++) slots.add(new SlotData(String.format("%02d:00", 8 + i), String.format("%02d:00", 9 + i), 1, 2, i == 1 ? 0 : 2 - i % 2, i == 1 ? 2 : i % 2));
		// 10:00 is passed as the picked time.
		List<SelectorTimeData> rows = RULES.toTimes(new DayData("2030-04-18", 1, slots), "10:00");
		// A row holds at most twelve times, so thirteen slots split into 12 and 1.
		assertEquals(2, rows.size());
		assertEquals(12, rows.get(0).getListTimes().size());
		// 09:00 is the only slot whose fifth argument is 0, and it is the one expected to be
		// disabled.
		assertFalse(rows.get(0).getListTimes().get(1).isEnable());
		assertTrue(rows.get(0).getListTimes().get(2).isEnable() && rows.get(0).getListTimes().get(2).isClicked());
		assertTrue(rows.get(0).getListTimes().get(3).isEnable() && !rows.get(0).getListTimes().get(3).isClicked());
		// The thirteenth slot, i = 12, opens the second row.
		assertEquals("20:00", rows.get(1).getListTimes().get(0).getTime());
	}

	/** A time row rebound to a row with fewer slots shows only that row's times. */
	@Test
	public void aReboundTimeRowShowsOnlyItsOwnSlots() {
		// The first row is filled with all twelve times, and the second holds only 20:00.
		List<TimeData> full = new ArrayList<>();
		for (int i = 0; i < 12; i++) full.add(new TimeData(String.format("%02d:00", 8 + i), true, false));
		TimeSlotAdapter adapter = new TimeSlotAdapter((slot, last) -> Unit.INSTANCE);
		adapter.submitList(List.of(new SelectorTimeData(full), new SelectorTimeData(List.of(new TimeData("20:00", true, false)))));
		// One view holder, inflated into a bare FrameLayout parent, is bound to both rows in turn,
		// as a recycled row would be.
		TimeSlotAdapter.TimeSlotViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
		adapter.onBindViewHolder(row, 0);
		adapter.onBindViewHolder(row, 1);
		assertEquals("20:00", ((TextView) row.itemView.findViewById(R.id.time1)).getText().toString());
		// The first bind showed 09:00 in time2. The second bind must hide that cell rather than
		// leave the old time behind.
		assertEquals(View.GONE, row.itemView.findViewById(R.id.time2).getVisibility());
	}

	/**
	 * Change and cancel states of the appointment API: a booked slot is full; a change frees the old slot and takes the new one; a
	 * cancellation frees it; a full slot, a day or time the agenda does not offer, another user's code and no sign-in are refused.
	 */
	@Test
	public void bookingChangingAndCancellingTakeAndFreeSlots() throws IOException {
		// Starts the stub server that the requests below reach, on the stubs.port property or on
		// 8765.
		StubServer.start();
		String office = "2800505";
		// Starts from tomorrow and moves forward past Saturday and Sunday (ISO values 6 and 7), so
		// the day is always a weekday.
		LocalDate day = LocalDate.now().plusDays(1);
		while (day.getDayOfWeek().getValue() > 5) day = day.plusDays(1);
		// The Saturday of the same week, a day on which the booking below must be refused.
		LocalDate saturday = day.with(DayOfWeek.SATURDAY);
		String mine = token("R1");
		// Books 09:00 as R1. The reply's appointmentCode names the appointment in the later PATCH
		// and DELETE calls.
		String[] booked = call("POST", "v1/appointments", mine, body(office, day, "09:00"));
		assertEquals("200", booked[0]);
		String code = field(booked[1], "appointmentCode");
		assertEquals("0", places(office, day, "09:00"));
		// Each refusal below gives 409: a second account on the full slot, the Saturday, and
		// 09:15. A call with no Authorization header gives 401.
		assertEquals("409", call("POST", "v1/appointments", token("R2"), body(office, day, "09:00"))[0]);
		assertEquals("409", call("POST", "v1/appointments", mine, body(office, saturday, "09:00"))[0]);
		assertEquals("409", call("POST", "v1/appointments", mine, body(office, day, "09:15"))[0]);
		assertEquals("401", call("POST", "v1/appointments", null, body(office, day, "10:00"))[0]);

		// The PATCH names the office in the query and puts only the new date and time in the body.
		// The code stays the same, 09:00 gets its place back, and 10:00 loses its single place.
		String[] moved = call("PATCH", "v1/appointments/" + code + "?officeId=" + office, mine, "{\"appointmentDate\":\"" + day + "\",\"appointmentTime\":\"10:00\"}");
		assertEquals(code, field(moved[1], "appointmentCode"));
		assertEquals("1", places(office, day, "09:00"));
		assertEquals("0", places(office, day, "10:00"));
		// R2 gets 404 for R1's code, and the appointment survives to be cancelled by R1 next.
		assertEquals("404", call("DELETE", "v1/appointments/" + code + "?officeId=" + office, token("R2"), null)[0]);
		assertEquals("200", call("DELETE", "v1/appointments/" + code + "?officeId=" + office, mine, null)[0]);
		assertEquals("1", places(office, day, "10:00"));
		// A second cancel of the same code finds nothing and gives 404.
		assertEquals("404", call("DELETE", "v1/appointments/" + code + "?officeId=" + office, mine, null)[0]);
	}

	/**
	 * Hand-built JSON with fixed contact fields. LocalDate's toString gives the yyyy-MM-dd form
	 * the server receives.
	 */
	private static String body(String office, LocalDate day, String time) {
		return "{\"officeId\":\"" + office + "\",\"phone\":\"600111222\",\"email\":\"a@example.com\",\"appointmentDate\":\"" + day + "\",\"appointmentTime\":\"" + time + "\"}";
	}

	/** The unsigned token of a signed-in account, as the stub server reads it. */
	private static String token(String account) {
		// Only the middle segment, base64url-encoded without padding, carries user_id. The fixed x
		// and y fill the other two segments of the dot-separated form.
		return "Bearer x." + Base64.getUrlEncoder().withoutPadding().encodeToString(("{\"user_id\":\"" + account + "\"}").getBytes(StandardCharsets.UTF_8)) + ".y";
	}

	private static String places(String office, LocalDate day, String time) throws IOException {
		// The lazy .*? steps from the first mention of the date to the next timeStart equal to
		// time, then to the next emptySlot number. The calendar is fetched without a token.
		Matcher m = Pattern.compile("\"date\":\"" + day + "\".*?\"timeStart\":\"" + time + "\".*?\"emptySlot\":(\\d+)")
				.matcher(call("GET", "v1/appointments/calendar?officeId=" + office, null, null)[1]);
		// The test fails here, instead of going on with no match, when the slot is not found in
		// the calendar.
		assertTrue(m.find());
		return m.group(1);
	}

	private static String field(String json, String name) {
		// Takes the first string-valued field with that name. The whole body is the failure
		// message, so an error reply shows up in the report.
		Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]*)\"").matcher(json);
		assertTrue(json, m.find());
		return m.group(1);
	}

	/** Status and body of a request to the stub server. */
	private static String[] call(String method, String path, String token, String body) throws IOException {
		// The port comes from the stubs.port property, or 8765 when it is unset. A null body sends
		// GET or DELETE without one; POST and PATCH callers must pass a body.
		Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + System.getProperty("stubs.port", "8765") + "/" + path)
				.method(method, body == null ? null : RequestBody.create(body, MediaType.get("application/json")));
		if (token != null) request.header("Authorization", token);
		// try-with-resources closes the response once its body has been read into a string.
		try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
			return new String[] {String.valueOf(response.code()), response.body().string()};
		}
	}
}
