package es.mellania.widget.stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The notification API. The mailbox over stubs/data/notificaciones.csv: GET {@code v1/notifications?phone=} lists a
 * user's notifications (the app sends his user id), PATCH {@code v1/notifications/{id}/read} marks one read, DELETE
 * {@code v1/notifications/{id}} deletes it. The push subscription of the user whose session (POST v1/master/config)
 * or sign-in came with the same sign-in token (SessionServices): GET {@code v1/notifications/status}, POST {@code v1/notifications/subscribe}
 * (a phone turns the shipment push on, activateCommercialPush the commercial one) and {@code unsubscribe}
 * (removeCommercialPush turns the commercial push off, else the shipment push); his commercial push starts as
 * usuarios.csv says, his shipment push off. All kept in memory for the run.
 */
final class NotificationServices {
	private static final Pattern READ = Pattern.compile(".*/v1/notifications/(\\d+)/read");
	private static final Pattern ONE = Pattern.compile(".*/v1/notifications/(\\d+)");
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	private static final String JSON = "application/json; charset=utf-8";

	/** user -> {commercial push, shipment push}. */
	private static final Map<String, boolean[]> PUSH = new ConcurrentHashMap<>();

	private NotificationServices() {
	}

	private static boolean[] push(StubServer.Request req) {
		return PUSH.computeIfAbsent(SessionServices.user(req), u -> new boolean[] {
				StubServer.table("usuarios").stream().anyMatch(row -> row.get("USER_ID").equals(u) && "S".equals(row.get("PUSH_COMERCIAL"))), false});
	}

	static synchronized StubServer.Response status(StubServer.Request req) {
		return answer(push(req));
	}

	static synchronized StubServer.Response subscription(StubServer.Request req) {
		JsonObject body = new Gson().fromJson(new String(req.body, StandardCharsets.UTF_8), JsonObject.class);
		boolean[] push = push(req);
		if (req.path.endsWith("/subscribe")) {
			if (isTrue(body, "activateCommercialPush")) push[0] = true;
			if (body.has("phone") && !body.get("phone").isJsonNull()) push[1] = true;
		} else if (isTrue(body, "removeCommercialPush")) {
			push[0] = false;
		} else {
			push[1] = false;
		}
		return answer(push);
	}

	private static boolean isTrue(JsonObject body, String name) {
		return body.has(name) && !body.get(name).isJsonNull() && body.get(name).getAsBoolean();
	}

	private static StubServer.Response answer(boolean[] push) {
		return StubServer.Response.text(200, JSON, "{\"success\":true,\"hasCommercialPush\":" + push[0] + ",\"hasActivePush\":" + push[1] + "}");
	}

	/** The user's notifications, newest first. */
	static synchronized StubServer.Response list(StubServer.Request req) {
		String user = req.query.getOrDefault("phone", "");
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> row : StubServer.table("notificaciones")) if (row.get("USUARIO").equals(user)) rows.add(row);
		rows.sort(Comparator.comparing((Map<String, String> row) -> row.get("FECHA")).reversed());
		StringBuilder out = new StringBuilder("[");
		for (Map<String, String> row : rows) {
			if (out.length() > 1) out.append(',');
			long date = LocalDateTime.parse(row.get("FECHA"), DATE).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
			out.append("{\"id\":").append(row.get("ID")).append(",\"date\":").append(date).append(",\"text\":").append(StubServer.json(row.get("TEXTO")))
					.append(",\"isRead\":").append("S".equals(row.get("LEIDA"))).append(",\"content\":{\"id\":\"").append(row.get("ID"))
					.append("\",\"type\":\"").append(row.get("TIPO")).append("\"}}");
		}
		return StubServer.Response.text(200, JSON, out.append(']').toString());
	}

	/** PATCH .../{id}/read marks the notification read; DELETE .../{id} deletes it. */
	static synchronized StubServer.Response change(StubServer.Request req) {
		Matcher read = READ.matcher(req.path);
		Matcher one = ONE.matcher(req.path);
		boolean marking = "PATCH".equals(req.method) && read.matches();
		if (!marking && !("DELETE".equals(req.method) && one.matches()))
			return StubServer.Response.text(404, JSON, "{\"errorCode\":\"404\",\"errorMessage\":\"No encontrado\"}");
		String id = marking ? read.group(1) : one.group(1);
		List<Map<String, String>> rows = StubServer.table("notificaciones");
		for (Map<String, String> row : rows) {
			if (!row.get("ID").equals(id)) continue;
			if (marking) row.put("LEIDA", "S");
			else rows.remove(row);
			return StubServer.Response.text(200, JSON, "{\"success\":true}");
		}
		return StubServer.Response.text(404, JSON, "{\"errorCode\":\"404\",\"errorMessage\":\"Notificación no encontrada\"}");
	}
}
