package es.mellania.widget.stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The managed shipments (the Mulesoft APIs under {@code v1/belnero/}): the shipments going to a phone
 * ({@code GET shipments?phone=}, from gestionados.csv, their last state from eventos.csv when it has their events), a
 * shipment's detail with its sender, receiver (the phone's user in usuarios.csv) and office ({@code GET shipments/{code}}),
 * its alias ({@code PATCH shipments/{code}}: 1 to 25 letters, digits or spaces, else 400); and the user's list
 * ({@code paqbooks}): POST links the shipments the app registers, GET lists them (disassociate while nothing is linked),
 * PATCH changes one (alias, following it, its star, showing it in the home; a missing field keeps its value), DELETE
 * unlinks them all. The Mulesoft calls carry no sign-in token: they belong to the user of the last session opened or
 * signed in on this server, as on the one device a run has. Kept in memory for the run.
 */
public final class BelneroServices {
	private static final String JSON = "application/json; charset=utf-8";
	private static final Pattern ALIAS = Pattern.compile("[\\p{L}\\p{N} ]{1,25}");
	private static final DateTimeFormatter EVENT_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
	private static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final Gson GSON = new Gson();

	/** user -> code -> the linked shipment (alias, follow, belneroWithStar, showInHome). */
	private static final Map<String, Map<String, Map<String, Object>>> LINKED = new ConcurrentHashMap<>();

	private BelneroServices() {
	}

	/** Test hook: every user's managed shipments unlinked again, as at the run's start. */
	public static synchronized void forget() {
		LINKED.clear();
	}

	/** The user a request belongs to: its token's session, or, without a token, the device's user. */
	static String user(StubServer.Request req) {
		return StubServer.account(req) != null ? SessionServices.user(req) : SessionServices.lastUser;
	}

	static synchronized StubServer.Response handle(StubServer.Request req) {
		String path = req.path.substring(req.path.toLowerCase().indexOf("/v1/belnero/") + "/v1/belnero/".length());
		Map<String, Map<String, Object>> linked = LINKED.computeIfAbsent(user(req), u -> new LinkedHashMap<>());
		if (path.equals("shipments")) {
			String phone = req.query.getOrDefault("phone", "");
			return ok("[" + rows().stream().filter(r -> r.get("TELEFONO").equals(phone)).map(r -> shipment(r, linked.get(r.get("CODIGO")), false))
					.collect(Collectors.joining(",")) + "]");
		}
		if (path.startsWith("shipments/")) {
			String code = path.substring("shipments/".length());
			Map<String, String> row = rows().stream().filter(r -> r.get("CODIGO").equalsIgnoreCase(code)).findFirst().orElse(null);
			if (row == null) return StubServer.Response.text(404, JSON, "{\"errorCode\":\"404\",\"errorMessage\":\"Envío no encontrado\"}");
			if ("PATCH".equals(req.method)) {
				String alias = text(body(req), "alias");
				if (!ALIAS.matcher(alias).matches()) return StubServer.Response.text(400, JSON, "{\"errorCode\":\"400\",\"errorMessage\":\"Alias no válido\"}");
				linked.computeIfAbsent(row.get("CODIGO"), c -> fresh()).put("alias", alias);
				return ok("{}");
			}
			return ok(shipment(row, linked.get(row.get("CODIGO")), true));
		}
		if ("POST".equals(req.method)) {
			for (JsonElement e : body(req).getAsJsonArray("items")) {
				Map<String, Object> book = linked.computeIfAbsent(text(e.getAsJsonObject(), "code"), c -> fresh());
				if (!text(e.getAsJsonObject(), "alias").isEmpty()) book.put("alias", text(e.getAsJsonObject(), "alias"));
			}
			return ok("{}");
		}
		if ("PATCH".equals(req.method)) {
			JsonObject change = body(req);
			Map<String, Object> book = linked.get(text(change, "code"));
			if (book == null) return StubServer.Response.text(404, JSON, "{\"errorCode\":\"404\",\"errorMessage\":\"Envío no vinculado\"}");
			if (!text(change, "alias").isEmpty()) book.put("alias", text(change, "alias"));
			for (String flag : new String[] {"follow", "belneroWithStar", "showInHome"})
				if (change.has(flag) && !change.get(flag).isJsonNull()) book.put(flag, change.get(flag).getAsBoolean());
			return ok("{}");
		}
		if ("DELETE".equals(req.method)) {
			linked.clear();
			return ok("{}");
		}
		return ok("{\"disassociate\":" + linked.isEmpty() + ",\"items\":[" + linked.entrySet().stream()
				.map(e -> rows().stream().filter(r -> r.get("CODIGO").equals(e.getKey())).findFirst().map(r -> shipment(r, e.getValue(), false)).orElse(null))
				.filter(s -> s != null).collect(Collectors.joining(",")) + "]}");
	}

	/** The linked shipments the user shows in the home, as the home's banners carry them. */
	static synchronized String home(StubServer.Request req) {
		Map<String, Map<String, Object>> linked = LINKED.getOrDefault(user(req), new LinkedHashMap<>());
		return rows().stream().filter(r -> linked.containsKey(r.get("CODIGO")))
				.filter(r -> Boolean.TRUE.equals(linked.get(r.get("CODIGO")).get("showInHome")) && Boolean.TRUE.equals(linked.get(r.get("CODIGO")).get("follow")))
				.map(r -> shipment(r, linked.get(r.get("CODIGO")), false)).collect(Collectors.joining(","));
	}

	private static Map<String, Object> fresh() {
		Map<String, Object> book = new LinkedHashMap<>();
		book.put("alias", "");
		book.put("follow", true);
		book.put("belneroWithStar", false);
		book.put("showInHome", true);
		return book;
	}

	private static List<Map<String, String>> rows() {
		return StubServer.table("gestionados");
	}

	/** A shipment as the APIs send it: with its link's data when linked, and its people and office for the detail. */
	private static String shipment(Map<String, String> row, Map<String, Object> book, boolean detail) {
		JsonObject o = new JsonObject();
		o.addProperty("code", row.get("CODIGO"));
		o.addProperty("alias", book == null ? "" : (String) book.get("alias"));
		o.addProperty("expedition", row.get("EXPEDICION"));
		o.addProperty("isFavourite", "FAVOURITES".equals(row.get("TIPO")));
		o.addProperty("type", row.get("TIPO"));
		o.add("lastDeliveryState", state(row));
		JsonObject type = new JsonObject();
		type.addProperty("id", row.get("TIPO_ENVIO"));
		type.addProperty("description", row.get("DESCRIPCION_TIPO"));
		o.add("shipmentType", type);
		if (book != null) for (String flag : new String[] {"follow", "belneroWithStar", "showInHome"}) o.addProperty(flag, (Boolean) book.get(flag));
		if (detail) {
			o.add("sender", HistoryServices.person(row.get("REMITENTE"), row.get("APELLIDO1"), row.get("APELLIDO2"), "", "", "", row.get("DIRECCION"), row.get("NUMERO"), row.get("CP"), row.get("CIUDAD")));
			Map<String, String> u = StubServer.table("usuarios").stream().filter(r -> r.get("TELEFONO").equals(row.get("TELEFONO"))).findFirst().orElse(Map.of());
			o.add("receiver", HistoryServices.person(u.getOrDefault("NOMBRE", ""), u.getOrDefault("APELLIDO1", ""), u.getOrDefault("APELLIDO2", ""), u.getOrDefault("EMAIL", ""),
					row.get("TELEFONO"), u.getOrDefault("PREFIJO", ""), "", "", "", ""));
			StubServer.table("oficinas").stream().filter(of -> of.get("CODIRED").equals(row.get("CODIRED"))).findFirst().ifPresent(of -> {
				JsonObject office = new JsonObject();
				office.addProperty("officeId", of.get("CODIRED"));
				office.addProperty("latitude", Double.parseDouble(of.get("LAT")));
				office.addProperty("longitude", Double.parseDouble(of.get("LON")));
				office.addProperty("postalCode", of.get("CODIGO_POSTAL"));
				office.addProperty("address", of.get("DOMICILIO"));
				o.add("office", office);
			});
		}
		return o.toString();
	}

	/** The last event of the shipment in eventos.csv, or the state gestionados.csv gives it. */
	private static JsonObject state(Map<String, String> row) {
		List<Map<String, String>> events = new ArrayList<>();
		StubServer.table("eventos").stream().filter(e -> e.get("CODIGO").equals(row.get("CODIGO"))).forEach(events::add);
		JsonObject s = new JsonObject();
		if (events.isEmpty()) {
			s.addProperty("id", row.get("FASE"));
			s.addProperty("state", row.get("ESTADO"));
			s.addProperty("date", row.get("FECHA"));
			s.addProperty("phaseCode", row.get("FASE"));
		} else {
			Map<String, String> last = events.get(events.size() - 1);
			s.addProperty("id", last.get("CODIGO_EVENTO"));
			s.addProperty("state", last.get("EVENTO"));
			s.addProperty("date", LocalDateTime.parse(last.get("FECHA") + " " + last.get("HORA"), EVENT_DATE).format(API_DATE));
			s.addProperty("phaseCode", last.get("FASE"));
		}
		return s;
	}

	private static JsonObject body(StubServer.Request req) {
		return req.body.length == 0 ? new JsonObject() : GSON.fromJson(new String(req.body, StandardCharsets.UTF_8), JsonObject.class);
	}

	private static String text(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	private static StubServer.Response ok(String json) {
		return StubServer.Response.text(200, JSON, json);
	}
}
