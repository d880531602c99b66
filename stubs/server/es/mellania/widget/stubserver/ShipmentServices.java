package es.mellania.widget.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The simple shipment's backends, computed from each request and stubs/data:
 * <ul>
 * <li>rates ({@code POST v1/shipments/simple/rates}): for each product of tarifas.csv, the price of the parcel's billable weight
 * (the greater of its weight and its volumetric weight) in the zone between the office it is handed in at and the receiver's
 * postal code (same province, mainland, or islands, Ceuta and Melilla), plus the extras of extras.csv, with 21 % VAT; a request
 * without the receiver's postal code is refused;</li>
 * <li>the pre-registration code of a parcel handed in at an office ({@code POST v1/shipments/simple/preregister});</li>
 * <li>the payment gateway (a billing service, so a plain stand-in): its form for a transaction ({@code POST v1/payment/xml} gives
 * its address, {@code gateway/pay/<transaction>} shows it), the payment, which is declined unless a test has called
 * {@link #nextPaymentSucceeds()}, and the return page;</li>
 * <li>the payment confirmation ({@code POST v1/shipments/burofax/paymentConfirmation}), which registers the shipment of a paid
 * ticket and answers whether it was paid.</li>
 * </ul>
 * What the app registers is kept in memory for the run.
 */
public final class ShipmentServices {
	private ShipmentServices() {
	}

	private static final AtomicInteger SEQUENCE = new AtomicInteger();
	private static final Map<String, String> PREREGISTERED = new LinkedHashMap<>();
	private static final Map<String, JsonObject> TRANSACTIONS = new LinkedHashMap<>();
	private static final Map<String, Boolean> TICKETS = new LinkedHashMap<>();
	private static final List<JsonObject> SHIPMENTS = new ArrayList<>();
	private static boolean nextPaymentSucceeds;

	/** Test hook: the next payment made on the gateway is accepted (payments are declined otherwise). */
	public static synchronized void nextPaymentSucceeds() {
		nextPaymentSucceeds = true;
	}

	/** The shipments registered in this run, as the confirmation received them. */
	public static synchronized List<JsonObject> registered() {
		return new ArrayList<>(SHIPMENTS);
	}

	/** A payment the gateway takes for transaction (the burofax's registration makes one): its shipmentCode and payment.amount. */
	static synchronized void order(String transaction, JsonObject order) {
		TRANSACTIONS.put(transaction, order);
	}

	static StubServer.Response rates(StubServer.Request req) {
		JsonObject body = body(req);
		JsonObject measures = body.getAsJsonObject("measures");
		double weight = Math.max(measures.get("weight").getAsDouble(), measures.get("volume").getAsDouble());
		if (str(body, "postalCode").length() < 2) return StubServer.Response.text(400, "application/json; charset=utf-8",
				"{\"errorCode\":\"400\",\"message\":\"Falta el código postal de destino\"}");
		String zone = zone(origin(str(body, "officeId")), str(body, "postalCode"));
		double extras = 0;
		List<String> va = new ArrayList<>();
		for (JsonElement e : body.getAsJsonArray("extraValues")) {
			Optional<Map<String, String>> extra = StubServer.table("extras").stream().filter(x -> x.get("ID").equals(str(e.getAsJsonObject(), "code"))).findFirst();
			if (!extra.isPresent()) continue;
			double price = Double.parseDouble(extra.get().get("PRECIO"));
			extras += price;
			va.add("{\"extraValueCod\":" + extra.get().get("CODIGO") + ",\"extraValueDesc\":" + StubServer.json(extra.get().get("DESCRIPCION"))
					+ ",\"totalPrice\":" + money(price * 1.21) + "}");
		}
		List<String> rates = new ArrayList<>();
		Map<String, Map<String, String>> bands = new LinkedHashMap<>();
		for (Map<String, String> row : StubServer.table("tarifas")) {
			if (!row.get("ZONA").equals(zone) || Double.parseDouble(row.get("HASTA_KG")) < weight) continue;
			bands.merge(row.get("PRODUCTO"), row, (a, b) -> Double.parseDouble(a.get("HASTA_KG")) <= Double.parseDouble(b.get("HASTA_KG")) ? a : b);
		}
		for (Map<String, String> band : bands.values()) {
			double base = Double.parseDouble(band.get("PRECIO")) + extras;
			rates.add("{\"productCode\":" + band.get("PRODUCTO") + ",\"productDesc\":" + StubServer.json(band.get("DESCRIPCION")) + ",\"type\":"
					+ StubServer.json(band.get("TIPO")) + ",\"finalBasePrice\":" + money(base) + ",\"totalPrice\":" + money(base * 1.21)
					+ ",\"complements\":[],\"va\":[" + String.join(",", va) + "]}");
		}
		return json("{\"rates\":[" + String.join(",", rates) + "]}");
	}

	static synchronized StubServer.Response preRegister(StubServer.Request req) {
		String office = str(body(req), "officeId");
		if (origin(office) == null) return StubServer.Response.text(400, "application/json; charset=utf-8",
				"{\"errorCode\":\"400\",\"message\":\"Oficina desconocida\"}");
		String digits = String.format(Locale.ROOT, "%s%06d", office.replaceAll("\\D", ""), SEQUENCE.incrementAndGet());
		int sum = 0;
		for (char c : digits.toCharArray()) sum += c - '0';
		String code = "PQ" + digits + (char) ('A' + sum % 26);
		PREREGISTERED.put(code, office);
		return json("{\"preRegisterCode\":" + StubServer.json(code) + "}");
	}

	static synchronized StubServer.Response paymentForm(StubServer.Request req) {
		JsonObject body = body(req);
		String transaction = str(body, "transactionId");
		TRANSACTIONS.put(transaction, body);
		return json("{\"paymentXML\":" + StubServer.json(StubServer.url() + "gateway/pay/" + transaction) + "}");
	}

	/** The gateway's pages: the form, the payment it posts, the result with its ticket, and the return page. */
	static synchronized StubServer.Response gateway(StubServer.Request req) {
		String[] parts = req.path.split("/");
		String transaction = parts[parts.length - 1];
		JsonObject order = TRANSACTIONS.get(transaction);
		if (order == null) return page("Pasarela de pago", "<p>Operación desconocida</p>");
		String self = StubServer.url() + "gateway/pay/" + transaction;
		if (req.path.contains("/gateway/response/")) return page("Pasarela de pago", "<p>Volviendo a la aplicación…</p>");
		if ("POST".equals(req.method)) {
			String ticket = "TK" + transaction;
			TICKETS.put(ticket, nextPaymentSucceeds);
			nextPaymentSucceeds = false;
			return page("Pasarela de pago", "<meta http-equiv=\"refresh\" content=\"0; url=" + self + "?nTicket=" + ticket + "\">");
		}
		String ticket = req.query.get("nTicket");
		if (ticket != null) return page("Pasarela de pago", "<p>" + (Boolean.TRUE.equals(TICKETS.get(ticket)) ? "Pago aceptado" : "Pago denegado")
				+ "</p><meta http-equiv=\"refresh\" content=\"1; url=" + StubServer.url() + "gateway/response/" + transaction + "?nTicket=" + ticket + "\">");
		JsonObject payment = order.has("payment") && order.get("payment").isJsonObject() ? order.getAsJsonObject("payment") : new JsonObject();
		return page("Pasarela de pago", "<p>Envío " + StubServer.xml(str(order, "shipmentCode")) + "</p><p>Importe: "
				+ (payment.has("amount") ? money(payment.get("amount").getAsDouble()) : "0.00") + " €</p><form method=\"post\" action=\"" + self
				+ "\"><input name=\"card\" placeholder=\"Número de tarjeta\"><input type=\"submit\" value=\"Pagar\"></form>");
	}

	static synchronized StubServer.Response confirm(StubServer.Request req) {
		JsonObject body = body(req);
		JsonObject order = TRANSACTIONS.get(str(body, "transactionId"));
		boolean paid = Boolean.TRUE.equals(TICKETS.get(str(body, "ticketId"))) && order != null && str(order, "shipmentCode").equals(str(body, "code"));
		if (paid) SHIPMENTS.add(body);
		return json("{\"status\":" + paid + "}");
	}

	/** The postal code of the office or CityPaq a parcel is handed in at, or null. */
	static String origin(String place) {
		for (Map<String, String> o : StubServer.table("oficinas"))
			if (o.get("CODIRED").equals(place)) return o.get("CODIGO_POSTAL");
		for (Map<String, String> c : StubServer.table("citypaqs"))
			if (c.get("CODIGO").equals(place)) return c.get("CP");
		return null;
	}

	/** P within a province, I to or from the islands, Ceuta and Melilla, N otherwise (also for an unknown origin). */
	static String zone(String from, String to) {
		if (from == null || from.length() < 2 || to == null || to.length() < 2) return "N";
		String a = from.substring(0, 2), b = to.substring(0, 2);
		if (island(a) || island(b)) return a.equals(b) ? "P" : "I";
		return a.equals(b) ? "P" : "N";
	}

	private static boolean island(String province) {
		return province.equals("07") || province.equals("35") || province.equals("38") || province.equals("51") || province.equals("52");
	}

	private static JsonObject body(StubServer.Request req) {
		return JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	private static String money(double value) {
		return String.format(Locale.ROOT, "%.2f", Math.round(value * 100) / 100.0);
	}

	private static StubServer.Response json(String body) {
		return StubServer.Response.text(200, "application/json; charset=utf-8", body);
	}

	private static StubServer.Response page(String title, String content) {
		return StubServer.Response.text(200, "text/html; charset=utf-8",
				"<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + content + "</body></html>");
	}
}
