package es.mellania.widget.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The user's past shipments (historico.csv; the user is the one of the sign-in token's session, see BelneroServices):
 * {@code GET v1/shipments/historical} lists them, newest first; {@code GET v1/shipments/historical/{code}} gives one's
 * detail (sender, the user in usuarios.csv; receiver; payment and its lines); {@code DELETE} removes one;
 * {@code PATCH v1/shipments/historical/alias} renames one (1 to 25 letters, digits or spaces, else 400). A burofax's
 * document ({@code GET v1/shipments/document?shipmentCode=&documentType=}) is a one-page PDF made for it, Base64-encoded.
 * What the user changes is kept in memory for the run.
 */
public final class HistoryServices {
	private static final String JSON = "application/json; charset=utf-8";
	private static final Pattern ALIAS = Pattern.compile("[\\p{L}\\p{N} ]{1,25}");
	private static final Gson GSON = new Gson();
	private static final Map<String, Set<String>> DELETED = new ConcurrentHashMap<>();
	private static final Map<String, Map<String, String>> ALIASES = new ConcurrentHashMap<>();

	private HistoryServices() {
	}

	/** Test hook: every user's history as historico.csv gives it, as at the run's start. */
	public static synchronized void forget() {
		DELETED.clear();
		ALIASES.clear();
	}

	static synchronized StubServer.Response handle(StubServer.Request req) {
		String user = BelneroServices.user(req);
		Set<String> deleted = DELETED.computeIfAbsent(user, u -> new HashSet<>());
		Map<String, String> aliases = ALIASES.computeIfAbsent(user, u -> new LinkedHashMap<>());
		List<Map<String, String>> rows = StubServer.table("historico").stream()
				.filter(r -> r.get("USER_ID").equals(user) && !deleted.contains(r.get("CODIGO"))).collect(Collectors.toList());
		String p = req.path.toLowerCase();
		if (p.endsWith("/v1/shipments/document")) {
			Map<String, String> row = find(rows, req.query.getOrDefault("shipmentCode", ""));
			if (row == null || row.get("DOCUMENTO").isEmpty()) return error(404, "Documento no encontrado");
			return ok("{\"document\":\"" + Base64.getEncoder().encodeToString(pdf(row, req.query.getOrDefault("documentType", ""))) + "\"}");
		}
		if (p.endsWith("/v1/shipments/historical/alias")) {
			JsonObject body = GSON.fromJson(new String(req.body, StandardCharsets.UTF_8), JsonObject.class);
			String code = body.has("code") ? body.get("code").getAsString() : "", alias = body.has("alias") ? body.get("alias").getAsString() : "";
			if (find(rows, code) == null) return error(404, "Envío no encontrado");
			if (!ALIAS.matcher(alias).matches()) return error(400, "Alias no válido");
			aliases.put(code, alias);
			return ok("{\"success\":true}");
		}
		if (p.endsWith("/v1/shipments/historical")) {
			JsonArray list = new JsonArray();
			rows.stream().sorted((a, b) -> b.get("FECHA").compareTo(a.get("FECHA"))).forEach(r -> list.add(item(r, aliases)));
			JsonObject answer = new JsonObject();
			answer.add("historical", list);
			return ok(answer.toString());
		}
		Map<String, String> row = find(rows, req.path.substring(req.path.lastIndexOf('/') + 1));
		if (row == null) return error(404, "Envío no encontrado");
		if ("DELETE".equals(req.method)) {
			deleted.add(row.get("CODIGO"));
			return ok("{\"success\":true}");
		}
		JsonObject answer = new JsonObject();
		answer.add("shipmentDetail", detail(row, aliases));
		return ok(answer.toString());
	}

	private static Map<String, String> find(List<Map<String, String>> rows, String code) {
		return rows.stream().filter(r -> r.get("CODIGO").equalsIgnoreCase(code)).findFirst().orElse(null);
	}

	private static JsonObject item(Map<String, String> r, Map<String, String> aliases) {
		JsonObject o = new JsonObject();
		o.addProperty("code", r.get("CODIGO"));
		o.addProperty("type", r.get("TIPO"));
		o.addProperty("alias", aliases.getOrDefault(r.get("CODIGO"), r.get("ALIAS")));
		o.addProperty("receiver", (r.get("DEST_NOMBRE") + " " + r.get("DEST_APELLIDO1")).trim());
		o.addProperty("address", r.get("DEST_DIRECCION") + " " + r.get("DEST_NUMERO") + ", " + r.get("DEST_CIUDAD"));
		o.addProperty("info", r.get("INFO"));
		o.addProperty("date", r.get("FECHA"));
		o.addProperty("isExpired", "S".equals(r.get("CADUCADO")));
		o.addProperty("sourceLocationType", r.get("ORIGEN"));
		return o;
	}

	private static JsonObject detail(Map<String, String> r, Map<String, String> aliases) {
		Map<String, String> u = StubServer.table("usuarios").stream().filter(x -> x.get("USER_ID").equals(r.get("USER_ID"))).findFirst().orElse(Map.of());
		JsonObject o = new JsonObject();
		o.addProperty("shipmentCode", r.get("CODIGO"));
		o.addProperty("alias", aliases.getOrDefault(r.get("CODIGO"), r.get("ALIAS")));
		o.addProperty("documentName", r.get("DOCUMENTO"));
		o.add("sender", person(u.getOrDefault("NOMBRE", ""), u.getOrDefault("APELLIDO1", ""), u.getOrDefault("APELLIDO2", ""), u.getOrDefault("EMAIL", ""),
				u.getOrDefault("TELEFONO", ""), u.getOrDefault("PREFIJO", ""), "", "", "", ""));
		o.add("receiver", person(r.get("DEST_NOMBRE"), r.get("DEST_APELLIDO1"), r.get("DEST_APELLIDO2"), r.get("DEST_EMAIL"), r.get("DEST_TELEFONO"), "34",
				r.get("DEST_DIRECCION"), r.get("DEST_NUMERO"), r.get("DEST_CP"), r.get("DEST_CIUDAD")));
		JsonObject payment = new JsonObject();
		payment.addProperty("paymentDate", r.get("FECHA"));
		payment.addProperty("shipmentPrice", Float.parseFloat(r.get("PRECIO")));
		JsonArray lines = new JsonArray();
		for (String line : r.get("DESGLOSE").split("\\|")) {
			String[] parts = line.split(":");
			JsonObject l = new JsonObject();
			l.addProperty("id", parts[0]);
			l.addProperty("name", parts[1]);
			l.addProperty("totalPrice", Double.parseDouble(parts[2]));
			lines.add(l);
		}
		payment.add("breakdown", lines);
		o.add("payment", payment);
		o.addProperty("shipmentLapsed", "S".equals(r.get("CADUCADO")));
		o.addProperty("expirationDate", r.get("CADUCA"));
		o.addProperty("sourceLocationType", r.get("ORIGEN"));
		return o;
	}

	static JsonObject person(String name, String surname1, String surname2, String email, String phone, String prefix, String street, String number,
			String postalCode, String city) {
		JsonObject p = new JsonObject();
		p.addProperty("name", name);
		p.addProperty("surname1", surname1);
		p.addProperty("surname2", surname2);
		p.addProperty("email", email);
		p.addProperty("phoneNumber", phone);
		p.addProperty("prefix", prefix);
		JsonObject address = new JsonObject();
		address.addProperty("address", street);
		address.addProperty("number", number);
		address.addProperty("postalCode", postalCode);
		address.addProperty("city", city);
		p.add("address", address);
		return p;
	}

	/** A one-page PDF naming the document, its shipment and its receiver. */
	static byte[] pdf(Map<String, String> r, String type) {
		String text = "BT /F1 16 Tf 72 760 Td (" + type + " " + r.get("CODIGO") + ") Tj 0 -24 Td /F1 12 Tf (" + ascii(r.get("DOCUMENTO")) + " - "
				+ ascii(r.get("DEST_NOMBRE") + " " + r.get("DEST_APELLIDO1")) + ") Tj ET";
		List<String> objects = new ArrayList<>();
		objects.add("<< /Type /Catalog /Pages 2 0 R >>");
		objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
		objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>");
		objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
		objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
		StringBuilder out = new StringBuilder("%PDF-1.4\n");
		List<Integer> offsets = new ArrayList<>();
		for (int i = 0; i < objects.size(); i++) {
			offsets.add(out.length());
			out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
		}
		int xref = out.length();
		out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
		for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
		out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
		return out.toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	private static String ascii(String s) {
		return StubServer.norm(s).replaceAll("[()\\\\]", "");
	}

	private static StubServer.Response ok(String json) {
		return StubServer.Response.text(200, JSON, json);
	}

	private static StubServer.Response error(int status, String message) {
		return StubServer.Response.text(status, JSON, "{\"success\":false,\"errorCode\":\"" + status + "\",\"errorMessage\":\"" + message + "\"}");
	}
}
