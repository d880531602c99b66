package es.mellania.widget.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The push and analytics SDK's tracker (an ad and push service that can't be had): it records what
 * the app sends. POST /ws/tracker takes a batch of objects (events, sessions, attributions ...) and
 * answers each with status 200, carrying the in-app communication of stubs/data/campanas.csv whose
 * event was tracked as a rule. POST /ws/{operation} takes a form (user updates, push opened ...):
 * a user update gives the device its user id, kept per device for the run.
 */
public final class TrackerServices {
	private static final List<Map<String, Object>> RECEIVED = new ArrayList<>();
	private static final Map<String, Integer> USERS = new HashMap<>();

	private TrackerServices() {
	}

	/** What the tracker has received in this run, oldest first: each object's or form's fields, with "operation". */
	public static synchronized List<Map<String, Object>> received() {
		return new ArrayList<>(RECEIVED);
	}

	/** Forgets what was received (a test's start). */
	public static synchronized void forget() {
		RECEIVED.clear();
	}

	/** The last received thing whose operation is op, or null. */
	public static synchronized Map<String, Object> last(String op) {
		for (int i = RECEIVED.size() - 1; i >= 0; i--) {
			if (op.equals(RECEIVED.get(i).get("operation"))) return RECEIVED.get(i);
		}
		return null;
	}

	static synchronized StubServer.Response tracker(StubServer.Request req) {
		JsonObject body = new Gson().fromJson(new String(req.body, StandardCharsets.UTF_8), JsonObject.class);
		JsonArray answers = new JsonArray();
		for (JsonElement element : body.getAsJsonArray("operations")) {
			JsonObject operation = element.getAsJsonObject();
			JsonObject params = operation.has("params") ? operation.getAsJsonObject("params") : new JsonObject();
			Map<String, Object> record = new LinkedHashMap<>();
			record.put("operation", operation.get("type").getAsString());
			record.put("action", operation.get("action").getAsString());
			for (Map.Entry<String, JsonElement> param : params.entrySet()) {
				record.put(param.getKey(), param.getValue().isJsonPrimitive() ? param.getValue().getAsString() : param.getValue().toString());
			}
			RECEIVED.add(record);
			JsonObject response = new JsonObject();
			response.addProperty("status", "200");
			boolean rule = params.has("emma_rules") || operation.has("isRule") && operation.get("isRule").getAsBoolean();
			if (rule && params.has("eventName")) {
				JsonObject communication = communication(params.get("eventName").getAsString());
				if (communication != null) response.add("rule", communication);
			}
			JsonObject answer = new JsonObject();
			answer.addProperty("id", operation.get("id").getAsString());
			answer.add("type", operation.get("type"));
			answer.add("action", operation.get("action"));
			answer.add("response", response);
			answers.add(answer);
		}
		JsonObject out = new JsonObject();
		out.addProperty("status", 200);
		out.add("operations", answers);
		return StubServer.Response.text(200, "application/json; charset=utf-8", out.toString());
	}

	/** A form operation: recorded; a user update answers the device's user id, anything else its status. */
	static synchronized StubServer.Response form(StubServer.Request req, String operation) {
		Map<String, Object> record = new LinkedHashMap<>();
		record.put("operation", operation);
		for (String pair : new String(req.body, StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) record.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
		}
		RECEIVED.add(record);
		if (!"updateuser".equals(operation)) return StubServer.Response.text(200, "text/plain; charset=utf-8", "200");
		JsonObject user = new Gson().fromJson(String.valueOf(record.get("json")), JsonObject.class);
		String udid = user != null && user.has("udid") ? user.get("udid").getAsString() : "";
		Integer id = USERS.computeIfAbsent(udid, u -> USERS.size() + 1);
		JsonObject response = new JsonObject();
		response.addProperty("ideMMaUser", id);
		response.add("info", new JsonObject());
		JsonObject out = new JsonObject();
		out.addProperty("status", "200");
		out.addProperty("error", "0");
		out.add("response", response);
		return StubServer.Response.text(200, "application/json; charset=utf-8", out.toString());
	}

	private static JsonObject communication(String event) {
		for (Map<String, String> row : StubServer.table("campanas")) {
			if (!row.get("evento").equals(event)) continue;
			JsonObject rule = new JsonObject();
			rule.addProperty("type", row.get("tipo"));
			rule.addProperty("id", Integer.parseInt(row.get("id")));
			rule.addProperty("URL", row.get("url"));
			rule.addProperty("canClose", 1);
			rule.addProperty("times", Integer.parseInt(row.get("veces")));
			rule.addProperty("emma_url_banner_sp", row.get("imagen").replace("http://127.0.0.1:8765/", StubServer.url()));
			rule.addProperty("IMAGE_URL", row.get("imagen").replace("http://127.0.0.1:8765/", StubServer.url()));
			rule.addProperty("emma_banner_time", Integer.parseInt(row.get("segundos")));
			rule.addProperty("emma_banner_max", Integer.parseInt(row.get("veces")));
			rule.addProperty("emma_show_on", 0);
			rule.addProperty("emma_position", 0);
			rule.addProperty("emma_message", row.get("mensaje"));
			rule.addProperty("emma_background_color", row.get("fondo"));
			rule.addProperty("emma_text_color", row.get("texto"));
			rule.addProperty("emma_shown_time", Long.parseLong(row.get("segundos")));
			return rule;
		}
		return null;
	}

	private static String decode(String s) {
		return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
	}
}
