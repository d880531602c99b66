package es.mellania.widget.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * The customs formalities API ({@code CustomsApi}), computed from stubs/data/aduanas.csv and each request. Every shipment held in
 * customs keeps its state in memory for the run, moved on by the steps of the procedure:
 * <ul>
 * <li>its detail ({@code GET …/customs/shipments/{code}}: sender, receiver, goods and the payment, whose concepts are worked out from
 * the declared value: import VAT at 21 %, duties at 2.5 % above 150 €, and the customs handling); reading it starts the procedure
 * for the caller's anonymous user (each app install's own), which then lists it in its history;</li>
 * <li>its circuit ({@code GET …/shipments/{code}/circuits}) as the data file says, and the status of its procedure
 * ({@code GET …/statusceca/{code}}), which only a procedure carried out (paid) has;</li>
 * <li>the receiver's data ({@code PUT …/shipments/{code}}), kept;</li>
 * <li>the payment block ({@code PUT …/payments/blocks}): the payment stays blocked (status 3) for the minutes asked, while it is made;</li>
 * <li>the payment confirmation ({@code POST …/customs/paymentConfirmation}): paid when the gateway's ticket for that transaction was
 * paid (see {@link ShipmentServices#nextPaymentSucceeds()}), which ends the procedure; a declined one lifts the block;</li>
 * <li>the payment receipt ({@code POST …/customs/paymentRecipe}) of a paid shipment, a PDF in base 64;</li>
 * <li>each anonymous user's history ({@code …/customs/history/shipments}): list, delete one or all, and an alias for one (which also
 * keeps the shipment in it); the shipment's detail carries the alias its user gave it.</li>
 * </ul>
 */
final class CustomsServices {
	private static final String JSON = "application/json; charset=utf-8";
	private static final int PENDING = 1, PAID = 2, BLOCKED = 3;
	private static final Map<String, Map<String, String>> SHIPMENTS = new LinkedHashMap<>();
	private static final Map<String, Map<String, String>> HISTORY = new LinkedHashMap<>();

	private CustomsServices() {
	}

	static synchronized StubServer.Response handle(StubServer.Request req) {
		String[] parts = req.path.split("/");
		String last = parts[parts.length - 1];
		String p = req.path.toLowerCase(Locale.ROOT);
		Map<String, String> history = HISTORY.computeIfAbsent(Objects.toString(StubServer.account(req), ""), a -> new LinkedHashMap<>());
		if (p.endsWith("/history/shipments")) {
			if ("DELETE".equals(req.method)) history.clear();
			JsonArray list = new JsonArray();
			history.forEach((code, alias) -> list.add(procedure(code, alias)));
			return "DELETE".equals(req.method) ? json("{}") : json(list.toString());
		}
		if (p.contains("/history/shipments/")) {
			if ("PATCH".equals(req.method)) {
				if (shipment(last) == null) return error(404, "Envío desconocido");
				history.put(shipment(last).get("CODIGO"), str(body(req), "alias"));
				return json("{}");
			}
			if (!history.containsKey(last)) return error(404, "El envío no está en el histórico");
			history.remove(last);
			return json("{}");
		}
		if (p.endsWith("/paymentrecipe")) return receipt(shipment(str(body(req), "shipmentCode")));
		if (p.endsWith("/paymentconfirmation")) return confirm(body(req), history);
		if (p.endsWith("/payments/blocks")) {
			JsonObject block = body(req);
			Map<String, String> s = shipment(str(block, "shipmentCode"));
			if (s == null) return error(404, "Envío desconocido");
			if (status(s) == PAID) return error(409, "El envío ya está pagado");
			s.put("BLOQUEO", String.valueOf(System.currentTimeMillis() + block.get("blockingMinutes").getAsLong() * 60_000));
			return json("{}");
		}
		Map<String, String> s = shipment(p.endsWith("/circuits") ? parts[parts.length - 2] : last);
		if (s == null) return error(404, "No hay trámites aduaneros para el envío");
		if (p.endsWith("/circuits")) return json("{\"color\":" + StubServer.json(color(s.get("CIRCUITO"))) + "}");
		if (p.contains("/statusceca/")) {
			return status(s) == PAID ? json("{\"code\":\"2\",\"description\":\"Trámite aduanero realizado\"}") : error(404, "Trámite sin realizar");
		}
		if ("PUT".equals(req.method)) {
			JsonObject receiver = body(req);
			for (String[] field : new String[][] {{"NOMBRE", "name"}, {"APELLIDOS", "surname"}, {"DNI", "idCardNumber"}, {"TELEFONO", "phone"},
					{"EMAIL", "email"}, {"DIRECCION", "address"}, {"POBLACION", "city"}, {"CP", "postalCode"}}) {
				if (receiver.has(field[1]) && !receiver.get(field[1]).isJsonNull()) s.put(field[0], receiver.get(field[1]).getAsString().trim());
			}
			return json("{}");
		}
		history.putIfAbsent(s.get("CODIGO"), "");
		JsonObject detail = detail(s);
		detail.addProperty("alias", history.get(s.get("CODIGO")));
		return json(detail.toString());
	}

	/** The shipment's state for the run, first read from the data file; null for a code without customs. */
	private static Map<String, String> shipment(String code) {
		String key = code.trim().toUpperCase(Locale.ROOT);
		if (!SHIPMENTS.containsKey(key)) {
			StubServer.table("aduanas").stream().filter(r -> r.get("CODIGO").equals(key)).findFirst()
					.ifPresent(r -> SHIPMENTS.put(key, new LinkedHashMap<>(r)));
		}
		return SHIPMENTS.get(key);
	}

	/** Paid, blocked while a block lasts, or pending. */
	private static int status(Map<String, String> s) {
		if ("PAGADO".equals(s.get("ESTADO"))) return PAID;
		String until = s.getOrDefault("BLOQUEO", "");
		return !until.isEmpty() && Long.parseLong(until) > System.currentTimeMillis() ? BLOCKED : PENDING;
	}

	private static String color(String circuit) {
		return "VERDE".equals(circuit) ? "GREEN" : "NARANJA".equals(circuit) ? "ORANGE" : "RED";
	}

	/** What is to be paid for the declared value: import VAT, duties above 150 € and the handling, each rounded to the cent. */
	static List<Object[]> concepts(BigDecimal value) {
		List<Object[]> concepts = new ArrayList<>();
		concepts.add(new Object[] {"IVA", "IVA de importación", value.multiply(new BigDecimal("0.21")).setScale(2, RoundingMode.HALF_UP)});
		if (value.compareTo(new BigDecimal("150")) > 0)
			concepts.add(new Object[] {"ARANCEL", "Derechos arancelarios", value.multiply(new BigDecimal("0.025")).setScale(2, RoundingMode.HALF_UP)});
		concepts.add(new Object[] {"GESTION", "Gestión aduanera", new BigDecimal("5.95")});
		return concepts;
	}

	private static BigDecimal total(Map<String, String> s) {
		return concepts(new BigDecimal(s.get("VALOR"))).stream().map(c -> (BigDecimal) c[2]).reduce(BigDecimal.ZERO, BigDecimal::add);
	}

	private static JsonObject detail(Map<String, String> s) {
		JsonObject o = new JsonObject();
		o.addProperty("code", s.get("CODIGO"));
		JsonObject sender = new JsonObject();
		sender.addProperty("fullName", s.get("REMITENTE"));
		sender.addProperty("address", s.get("DIR_REMITENTE"));
		sender.addProperty("country", s.get("PAIS_REMITENTE"));
		o.add("sender", sender);
		JsonObject receiver = new JsonObject();
		receiver.addProperty("fullName", (s.get("NOMBRE") + " " + s.get("APELLIDOS")).trim());
		for (String[] field : new String[][] {{"DNI", "idCardNumber"}, {"TELEFONO", "phone"}, {"EMAIL", "email"}, {"DIRECCION", "address"},
				{"POBLACION", "city"}, {"CP", "postalCode"}, {"PAIS", "country"}}) receiver.addProperty(field[1], s.get(field[0]));
		o.add("receiver", receiver);
		JsonObject goods = new JsonObject();
		goods.addProperty("quantity", s.get("BULTOS"));
		goods.addProperty("totalWeight", s.get("PESO"));
		goods.addProperty("description", s.get("DESCRIPCION"));
		goods.addProperty("value", s.get("VALOR"));
		o.add("shipment", goods);
		JsonObject payment = new JsonObject();
		JsonObject status = new JsonObject();
		int id = status(s);
		status.addProperty("id", id);
		status.addProperty("description", id == PAID ? "Pagado" : id == BLOCKED ? "Pago en curso" : "Pendiente de pago");
		status.add("paymentDate", id == PAID ? new com.google.gson.JsonPrimitive(s.get("FECHA_PAGO")) : JsonNull.INSTANCE);
		payment.add("status", status);
		payment.addProperty("totalAmount", total(s));
		if (id == PAID) payment.addProperty("invoiceNumber", "FA" + s.get("CODIGO"));
		JsonArray breakdown = new JsonArray();
		for (Object[] c : concepts(new BigDecimal(s.get("VALOR")))) {
			JsonObject item = new JsonObject();
			item.addProperty("id", (String) c[0]);
			item.addProperty("name", (String) c[1]);
			item.addProperty("totalPrice", (BigDecimal) c[2]);
			breakdown.add(item);
		}
		payment.add("breakdown", breakdown);
		o.add("payment", payment);
		return o;
	}

	private static JsonObject procedure(String code, String alias) {
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.addProperty("alias", alias);
		return o;
	}

	/** Paid when the gateway paid the ticket of this transaction for this shipment; the procedure ends and joins the history. */
	private static StubServer.Response confirm(JsonObject body, Map<String, String> history) {
		Map<String, String> s = shipment(str(body, "shipmentCode"));
		if (s == null) return error(404, "Envío desconocido");
		if (!ShipmentServices.paid(str(body, "ticketId"), str(body, "transactionId"), s.get("CODIGO"))) {
			s.remove("BLOQUEO");
			return error(402, "Pago denegado");
		}
		s.put("ESTADO", "PAGADO");
		s.put("FECHA_PAGO", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
		s.remove("BLOQUEO");
		history.putIfAbsent(s.get("CODIGO"), "");
		return json("{\"payment\":{\"paymentDate\":" + StubServer.json(s.get("FECHA_PAGO")) + "}}");
	}

	/** The receipt of a paid shipment: a one-page PDF with what was paid. */
	private static StubServer.Response receipt(Map<String, String> s) {
		if (s == null || status(s) != PAID) return error(404, "El envío no tiene justificante de pago");
		List<String> lines = new ArrayList<>();
		lines.add("Justificante de pago de tramites aduaneros");
		lines.add("Factura FA" + s.get("CODIGO") + "  Envio " + s.get("CODIGO"));
		lines.add("Destinatario: " + s.get("NOMBRE") + " " + s.get("APELLIDOS") + "  Fecha de pago: " + s.get("FECHA_PAGO"));
		for (Object[] c : concepts(new BigDecimal(s.get("VALOR")))) lines.add(c[1] + ": " + c[2] + " EUR");
		lines.add("Total pagado: " + total(s) + " EUR");
		return json("{\"invoice\":" + StubServer.json(Base64.getEncoder().encodeToString(pdf(lines))) + "}");
	}

	/** A minimal PDF: one A4 page with the lines in Helvetica (ASCII only). */
	static byte[] pdf(List<String> lines) {
		StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 16 TL");
		for (String line : lines) text.append(" (").append(java.text.Normalizer.normalize(line, java.text.Normalizer.Form.NFD).replaceAll("[^ -~]", "").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
		text.append(" ET");
		String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
				"<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
		write(out, "%PDF-1.4\n");
		for (int i = 0; i < objects.length; i++) {
			xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.size()));
			write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
		}
		int start = out.size();
		write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
		return out.toByteArray();
	}

	private static void write(ByteArrayOutputStream out, String s) {
		out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
	}

	private static JsonObject body(StubServer.Request req) {
		JsonElement e = req.body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8));
		return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	private static StubServer.Response json(String body) {
		return StubServer.Response.text(200, JSON, body);
	}

	private static StubServer.Response error(int status, String message) {
		return StubServer.Response.text(status, JSON, "{\"errorCode\":" + StubServer.json(String.valueOf(status)) + ",\"message\":" + StubServer.json(message) + "}");
	}
}
