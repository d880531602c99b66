package es.mellania.widget.stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The appointment API (cita previa), the appointments of each signed-in user (the user whose session or sign-in came with the token) kept in
 * memory for the run:
 * <ul>
 * <li>{@code GET v1/appointments/calendar?officeId=}: the office's days from tomorrow on, as its agenda in citas.csv offers
 * them, each with its slots and the places each has left; a day with no place left has state 0, a full slot too;</li>
 * <li>{@code POST v1/appointments} ({officeId, phone, email, appointmentTime, appointmentDate}) books a slot and gives its
 * code; {@code PATCH v1/appointments/{code}?officeId=} ({appointmentTime, appointmentDate}) moves the user's appointment to
 * another slot; {@code DELETE v1/appointments/{code}?officeId=} cancels it, and its place is free again.</li>
 * </ul>
 * A slot the agenda does not offer, or with no place left, is refused (409). The home's banners show the user's appointments
 * ({@link #booked}).
 */
public final class AppointmentServices {
	private static final String JSON = "application/json; charset=utf-8";
	private static final Map<String, List<Map<String, String>>> BOOKED = new LinkedHashMap<>();
	private static final Random CODES = new Random();
	private static final Gson GSON = new Gson();

	private AppointmentServices() {
	}

	static synchronized StubServer.Response handle(StubServer.Request req) {
		String office = req.query.getOrDefault("officeId", "");
		if (req.path.endsWith("/calendar")) return calendar(office);
		String account = SessionServices.user(req);
		if (account.isEmpty()) return error(401, "Inicia sesión para pedir cita");
		JsonObject body = req.body.length == 0 ? new JsonObject() : GSON.fromJson(new String(req.body, StandardCharsets.UTF_8), JsonObject.class);
		if ("POST".equals(req.method)) {
			String code = book(account, text(body, "officeId"), text(body, "appointmentDate"), text(body, "appointmentTime"));
			if (code == null) return error(409, "La franja elegida ya no está libre");
			Map<String, String> cita = find(account, code);
			cita.put("TELEFONO", text(body, "phone"));
			cita.put("EMAIL", text(body, "email"));
			return appointment(cita);
		}
		String code = req.path.substring(req.path.lastIndexOf('/') + 1);
		Map<String, String> cita = find(account, code);
		if (cita == null || !cita.get("CODIRED").equals(office)) return error(404, "Cita desconocida");
		if ("DELETE".equals(req.method)) {
			BOOKED.get(account).remove(cita);
			return StubServer.Response.text(200, JSON, "{\"success\":true}");
		}
		String date = text(body, "appointmentDate"), time = text(body, "appointmentTime");
		if (!free(office, date, time, cita)) return error(409, "La franja elegida ya no está libre");
		cita.put("FECHA", date);
		cita.put("HORA", time);
		return appointment(cita);
	}

	/** Books the slot for the account (as another client of the service does): its new code, or null when the slot is not free. */
	public static synchronized String book(String account, String office, String date, String time) {
		if (!free(office, date, time, null)) return null;
		List<Map<String, String>> mine = BOOKED.computeIfAbsent(account, a -> new ArrayList<>());
		Map<String, String> cita = new LinkedHashMap<>();
		String code = newCode();
		cita.put("CODIGO", code);
		cita.put("CODIRED", office);
		cita.put("FECHA", date);
		cita.put("HORA", time);
		cita.put("ORDEN", String.valueOf(mine.size()));
		mine.add(cita);
		return code;
	}

	/** The account's appointments (CODIGO, CODIRED, FECHA, HORA, ORDEN), soonest first. */
	static synchronized List<Map<String, String>> booked(String account) {
		return BOOKED.getOrDefault(account, List.of()).stream().map(LinkedHashMap::new)
				.sorted((a, b) -> (a.get("FECHA") + a.get("HORA")).compareTo(b.get("FECHA") + b.get("HORA"))).collect(Collectors.toList());
	}

	/** Whether the office gives appointments (it has an agenda). */
	static boolean offers(String office) {
		return agenda(office) != null;
	}

	private static StubServer.Response calendar(String office) {
		Map<String, String> agenda = agenda(office);
		if (agenda == null) return error(404, "La oficina no da cita previa");
		List<String> days = new ArrayList<>();
		for (LocalDate day = LocalDate.now().plusDays(1); day.isBefore(last(agenda)); day = day.plusDays(1)) {
			if (!weekdays(agenda).contains(day.getDayOfWeek().getValue())) continue;
			List<String> slots = new ArrayList<>();
			boolean any = false;
			for (String start : agenda.get("FRANJAS").split(",")) {
				int empty = Integer.parseInt(agenda.get("PUESTOS")) - taken(office, day.toString(), start, null);
				any |= empty > 0;
				slots.add("{\"timeStart\":" + StubServer.json(start) + ",\"timeEnd\":"
						+ StubServer.json(LocalTime.parse(start).plusMinutes(Long.parseLong(agenda.get("MINUTOS"))).toString()) + ",\"state\":" + (empty > 0 ? 1 : 0)
						+ ",\"totalSlot\":" + agenda.get("PUESTOS") + ",\"emptySlot\":" + empty + ",\"fullSlot\":" + (Integer.parseInt(agenda.get("PUESTOS")) - empty) + "}");
			}
			days.add("{\"date\":" + StubServer.json(day.toString()) + ",\"state\":" + (any ? 1 : 0) + ",\"slots\":[" + String.join(",", slots) + "]}");
		}
		return StubServer.Response.text(200, JSON, "{\"days\":[" + String.join(",", days) + "]}");
	}

	/** Whether the agenda offers the slot and it has a place left (not counting the appointment that moves). */
	private static boolean free(String office, String date, String time, Map<String, String> moving) {
		Map<String, String> agenda = agenda(office);
		LocalDate day;
		try {
			day = LocalDate.parse(date);
		} catch (RuntimeException e) {
			return false;
		}
		return agenda != null && day.isAfter(LocalDate.now()) && day.isBefore(last(agenda)) && weekdays(agenda).contains(day.getDayOfWeek().getValue())
				&& Arrays.asList(agenda.get("FRANJAS").split(",")).contains(time) && taken(office, date, time, moving) < Integer.parseInt(agenda.get("PUESTOS"));
	}

	private static int taken(String office, String date, String time, Map<String, String> moving) {
		return (int) BOOKED.values().stream().flatMap(List::stream).filter(c -> c != moving && c.get("CODIRED").equals(office) && c.get("FECHA").equals(date)
				&& c.get("HORA").equals(time)).count();
	}

	private static Map<String, String> agenda(String office) {
		return StubServer.table("citas").stream().filter(a -> a.get("CODIRED").equals(office)).findFirst().orElse(null);
	}

	private static LocalDate last(Map<String, String> agenda) {
		return LocalDate.now().plusDays(1 + 7L * Integer.parseInt(agenda.get("SEMANAS")));
	}

	private static List<Integer> weekdays(Map<String, String> agenda) {
		return Stream.of(agenda.get("DIAS").split(",")).map(Integer::valueOf).collect(Collectors.toList());
	}

	private static Map<String, String> find(String account, String code) {
		return BOOKED.getOrDefault(account, List.of()).stream().filter(c -> c.get("CODIGO").equals(code)).findFirst().orElse(null);
	}

	private static StubServer.Response appointment(Map<String, String> cita) {
		Map<String, String> office = StubServer.table("oficinas").stream().filter(o -> o.get("CODIRED").equals(cita.get("CODIRED"))).findFirst().orElseThrow();
		return StubServer.Response.text(200, JSON, "{\"appointment\":{\"officeId\":" + StubServer.json(cita.get("CODIRED")) + ",\"appointmentDate\":"
				+ StubServer.json(cita.get("FECHA")) + ",\"appointmentTime\":" + StubServer.json(cita.get("HORA")) + ",\"office\":" + StubServer.json(office.get("OBJECTID"))
				+ ",\"appointmentCode\":" + StubServer.json(cita.get("CODIGO")) + ",\"phone\":" + StubServer.json(cita.getOrDefault("TELEFONO", ""))
				+ ",\"email\":" + StubServer.json(cita.getOrDefault("EMAIL", "")) + "}}");
	}

	private static StubServer.Response error(int status, String message) {
		return StubServer.Response.text(status, JSON, "{\"errorCode\":\"" + status + "\",\"errorMessage\":" + StubServer.json(message) + "}");
	}

	/** A code not given yet, as AA11BBB222: two letters, two digits, three letters, three digits. */
	private static String newCode() {
		StringBuilder code = new StringBuilder();
		for (char kind : "LLDDLLLDDD".toCharArray()) code.append(kind == 'L' ? (char) ('A' + CODES.nextInt(26)) : (char) ('0' + CODES.nextInt(10)));
		return BOOKED.values().stream().flatMap(List::stream).anyMatch(c -> c.get("CODIGO").contentEquals(code)) ? newCode() : code.toString();
	}

	private static String text(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}
}
