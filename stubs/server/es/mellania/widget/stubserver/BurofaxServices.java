package es.mellania.widget.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The burofax's registration ({@code POST v1/shipments/ixlelio/registration}: {sender, receiver, document, coord}): the
 * document must be a PDF (Base64) of at most 2 MB; its pages are counted and priced from stubs/data/burofax.csv (plus 21 %
 * VAT), the burofax gets its code, and the payment gateway of {@link ShipmentServices} a payment for the transaction
 * {@code coord}, whose page address is the answer's paymentXml. The payment confirmation is the simple shipment's.
 */
final class BurofaxServices {
	private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
	private static final AtomicInteger SEQUENCE = new AtomicInteger();

	private BurofaxServices() {
	}

	static synchronized StubServer.Response register(StubServer.Request req) {
		JsonObject body = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
		if (!body.has("sender") || body.get("sender").isJsonNull() || !body.has("receiver") || body.get("receiver").isJsonNull())
			return error("22", "Faltan el remitente o el destinatario");
		byte[] pdf;
		try {
			pdf = Base64.getDecoder().decode(body.get("document").getAsString());
		} catch (RuntimeException e) {
			return error("20", "El documento no es un PDF válido");
		}
		String text = new String(pdf, StandardCharsets.ISO_8859_1);
		if (!text.startsWith("%PDF")) return error("20", "El documento no es un PDF válido");
		if (pdf.length > 2_000_000) return error("21", "El documento supera los 2 MB");
		int pages = 0;
		for (Matcher m = PAGE.matcher(text); m.find(); ) pages++;
		if (pages == 0) return error("23", "El documento no tiene páginas");
		double base = 0, perPage = 0;
		String concept = "";
		for (Map<String, String> row : StubServer.table("burofax")) {
			if (row.get("ID").equals("base")) {
				base = Double.parseDouble(row.get("PRECIO")) * 1.21;
				concept = row.get("CONCEPTO");
			} else perPage = Double.parseDouble(row.get("PRECIO")) * 1.21;
		}
		double total = round(base) + round(perPage * pages);
		String code = String.format(Locale.ROOT, "BF%09dES", SEQUENCE.incrementAndGet());
		String transaction = body.get("coord").getAsString();
		JsonObject order = new JsonObject();
		order.addProperty("shipmentCode", code);
		JsonObject payment = new JsonObject();
		payment.addProperty("amount", total);
		order.add("payment", payment);
		ShipmentServices.order(transaction, order);
		return StubServer.Response.text(200, "application/json; charset=utf-8", "{\"code\":" + StubServer.json(code) + ",\"paymentXml\":"
				+ StubServer.json(StubServer.url() + "gateway/pay/" + transaction) + ",\"payment\":{\"pages\":" + pages + ",\"totalAmount\":" + money(total)
				+ ",\"breakdown\":[{\"id\":\"base\",\"name\":" + StubServer.json(concept) + ",\"totalPrice\":" + money(round(base))
				+ "},{\"id\":\"pag\",\"name\":" + StubServer.json(pages + (pages == 1 ? " página" : " páginas")) + ",\"totalPrice\":" + money(round(perPage * pages)) + "}]}}");
	}

	private static double round(double value) {
		return Math.round(value * 100) / 100.0;
	}

	private static String money(double value) {
		return String.format(Locale.ROOT, "%.2f", value);
	}

	private static StubServer.Response error(String code, String message) {
		return StubServer.Response.text(400, "application/json; charset=utf-8", "{\"errorCode\":" + StubServer.json(code) + ",\"errorMessage\":" + StubServer.json(message) + "}");
	}
}
