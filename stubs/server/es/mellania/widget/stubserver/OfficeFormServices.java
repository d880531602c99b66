/*
 * Keeps each account's pre-registration codes in CODES, which is filled on the account's first
 * request from the codigos.csv rows with its USER_ID, each dated HACE_DIAS days before that
 * moment. handle is synchronized because that map and its lists are plain collections. It
 * dispatches on the lowercased path suffix, and any other path is taken as a detail lookup by its
 * last segment, matched without regard to case. register accepts the form only when user finds a
 * name, an address and a 5-digit postal code for both parties. It then joins the sender's postal
 * code, a 7-digit counter starting at 101 and a check letter: 28001 with 101 gives digits
 * 280010000101, which sum to 13, so the code is FO280010000101N. A code expires 30 days after its
 * stored date.
 */
package es.mellania.widget.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The office pre-registration form's backends, per user (the user who signed in, or whose session came, with the
 * request's sign-in token), kept in memory for the run and seeded from stubs/data/codigos.csv:
 * <ul>
 * <li>{@code POST v1/shipments/officeform/registration} ({sender, receiver}): checks the form and gives it a
 * pre-registration code, kept among the account's codes;</li>
 * <li>{@code GET v1/shipments/prerecord}: the account's codes, each expired 30 days after it was sent;
 * {@code GET v1/shipments/prerecord/{code}}: one code with its sender and receiver; {@code PATCH
 * v1/shipments/prerecord/alias} ({code, alias}) renames one;</li>
 * <li>{@code GET v1/locations/cities?postalCode=}: the localities of a postal code (localidades.csv).</li>
 * </ul>
 */
final class OfficeFormServices {
	private static final String JSON = "application/json; charset=utf-8";
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
	private static final AtomicInteger SEQUENCE = new AtomicInteger(100);
	private static final Map<String, List<JsonObject>> CODES = new LinkedHashMap<>();

	private OfficeFormServices() {
	}

	static synchronized StubServer.Response handle(StubServer.Request req) {
		String p = req.path.toLowerCase(Locale.ROOT);
		if (p.endsWith("/v1/locations/cities")) return cities(req.query.getOrDefault("postalCode", ""));
		List<JsonObject> codes = codes(SessionServices.user(req));
		if (p.endsWith("/officeform/registration")) return register(codes, body(req));
		if (p.endsWith("/prerecord/alias")) {
			JsonObject body = body(req);
			JsonObject code = find(codes, str(body, "code"));
			if (code == null) return error(404, "404", "Código desconocido");
			code.addProperty("alias", str(body, "alias"));
			return json("{\"success\":true}");
		}
		if (p.endsWith("/prerecord")) {
			JsonArray list = new JsonArray();
			for (JsonObject c : codes) {
				JsonObject item = new JsonObject();
				for (String key : new String[]{"code", "type", "alias", "receiver", "address", "info", "date"}) item.add(key, c.get(key));
				item.addProperty("isExpired", expired(c));
				item.addProperty("sourceLocationType", "OFFICE");
				list.add(item);
			}
			return json("{\"codes\":" + list + "}");
		}
		JsonObject code = find(codes, req.path.substring(req.path.lastIndexOf('/') + 1));
		if (code == null) return error(404, "404", "Código desconocido");
		JsonObject detail = new JsonObject();
		detail.add("code", code.get("code"));
		detail.add("alias", code.get("alias"));
		detail.addProperty("expirationDate", LocalDateTime.parse(str(code, "date"), DATE).plusDays(30).format(DATE));
		detail.addProperty("isExpired", expired(code));
		detail.add("sender", code.get("senderData"));
		detail.add("receiver", code.get("receiverData"));
		return json(detail.toString());
	}

	/** A form needs a sender and a receiver with a name, an address and a postal code of 5 digits. */
	private static StubServer.Response register(List<JsonObject> codes, JsonObject form) {
		JsonObject sender = user(form, "sender"), receiver = user(form, "receiver");
		if (sender == null || receiver == null) return error(400, "400", "Faltan el remitente o el destinatario");
		String digits = String.format(Locale.ROOT, "%s%07d", str(sender, "postalCode"), SEQUENCE.incrementAndGet());
		int sum = 0;
		for (char c : digits.toCharArray()) sum += c - '0';
		JsonObject code = new JsonObject();
		code.addProperty("code", "FO" + digits + (char) ('A' + sum % 26));
		code.addProperty("date", LocalDateTime.now().format(DATE));
		fill(code, sender, receiver);
		codes.add(0, code);
		return json("{\"codes\":[" + StubServer.json(str(code, "code")) + "]}");
	}

	/** The user of the form in the shape of a code's detail, or null when a part it needs is missing. */
	private static JsonObject user(JsonObject form, String key) {
		if (!form.has(key) || !form.get(key).isJsonObject()) return null;
		JsonObject u = form.getAsJsonObject(key);
		JsonObject person = object(u, "personalData"), company = object(u, "companyData"), address = object(u, "address"), contact = object(u, "contact");
		String name = !str(person, "name").isEmpty() ? str(person, "name") : str(company, "name");
		if (name.isEmpty() || str(address, "address").isEmpty() || !str(address, "postalCode").matches("\\d{5}")) return null;
		JsonObject out = new JsonObject();
		out.addProperty("name", name);
		out.addProperty("surname1", str(person, "surname1"));
		out.addProperty("surname2", str(person, "surname2"));
		out.addProperty("email", str(contact, "email"));
		out.addProperty("prefix", str(contact, "phonePrefix"));
		out.addProperty("phoneNumber", str(contact, "phoneNumber"));
		JsonObject where = new JsonObject();
		for (String field : new String[]{"address", "number", "portal", "block", "floor", "door", "city", "province", "postalCode"}) where.addProperty(field, str(address, field));
		where.addProperty("stairway", str(address, "staircase"));
		out.add("address", where);
		out.addProperty("postalCode", str(address, "postalCode"));
		return out;
	}

	/** The list fields of a code from its sender and receiver. */
	private static void fill(JsonObject code, JsonObject sender, JsonObject receiver) {
		JsonObject where = receiver.getAsJsonObject("address");
		code.addProperty("type", "OFFICE_FORM");
		if (!code.has("alias")) code.addProperty("alias", "");
		code.addProperty("receiver", (str(receiver, "name") + " " + str(receiver, "surname1")).trim());
		code.addProperty("address", (str(where, "address") + " " + str(where, "number")).trim() + ", " + str(where, "city"));
		code.addProperty("info", "Formulario de oficina");
		sender.remove("postalCode");
		receiver.remove("postalCode");
		code.add("senderData", sender);
		code.add("receiverData", receiver);
	}

	private static List<JsonObject> codes(String account) {
		return CODES.computeIfAbsent(account, a -> {
			List<JsonObject> seeded = new ArrayList<>();
			for (Map<String, String> row : StubServer.table("codigos")) {
				if (!row.get("USER_ID").equals(a)) continue;
				JsonObject code = new JsonObject();
				code.addProperty("code", row.get("CODIGO"));
				code.addProperty("alias", row.get("ALIAS"));
				code.addProperty("date", LocalDateTime.now().minusDays(Long.parseLong(row.get("HACE_DIAS"))).format(DATE));
				fill(code, seededUser(row.get("REMITENTE")), seededUser(row.get("DESTINATARIO")));
				seeded.add(code);
			}
			return seeded;
		});
	}

	private static JsonObject seededUser(String cells) {
		String[] c = cells.split("\\|", -1);
		JsonObject u = new JsonObject();
		u.addProperty("name", c[0]);
		u.addProperty("surname1", c[1]);
		u.addProperty("surname2", c[2]);
		u.addProperty("email", c[3]);
		u.addProperty("prefix", c[4]);
		u.addProperty("phoneNumber", c[5]);
		JsonObject where = new JsonObject();
		where.addProperty("address", c[6]);
		where.addProperty("number", c[7]);
		where.addProperty("postalCode", c[8]);
		where.addProperty("city", c[9]);
		where.addProperty("province", c[10]);
		u.add("address", where);
		return u;
	}

	private static boolean expired(JsonObject code) {
		return LocalDateTime.parse(str(code, "date"), DATE).plusDays(30).isBefore(LocalDateTime.now());
	}

	private static StubServer.Response cities(String postalCode) {
		JsonArray list = new JsonArray();
		for (Map<String, String> row : StubServer.table("localidades")) {
			if (!row.get("CP").equals(postalCode)) continue;
			JsonObject city = new JsonObject();
			city.addProperty("cityCode", row.get("COD_MUNICIPIO"));
			city.addProperty("cityName", row.get("MUNICIPIO"));
			city.addProperty("provinceCode", row.get("COD_PROVINCIA"));
			city.addProperty("provinceName", row.get("PROVINCIA"));
			list.add(city);
		}
		if (list.size() == 0) return error(404, "404", "Código postal sin localidades");
		return json(list.toString());
	}

	private static JsonObject find(List<JsonObject> codes, String code) {
		for (JsonObject c : codes) if (str(c, "code").equalsIgnoreCase(code)) return c;
		return null;
	}

	private static JsonObject object(JsonObject o, String key) {
		return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
	}

	private static JsonObject body(StubServer.Request req) {
		JsonElement e = JsonParser.parseString(req.body.length == 0 ? "{}" : new String(req.body, StandardCharsets.UTF_8));
		return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	private static StubServer.Response json(String body) {
		return StubServer.Response.text(200, JSON, body);
	}

	private static StubServer.Response error(int status, String code, String message) {
		return StubServer.Response.text(status, JSON, "{\"errorCode\":" + StubServer.json(code) + ",\"errorMessage\":" + StubServer.json(message) + "}");
	}
}
