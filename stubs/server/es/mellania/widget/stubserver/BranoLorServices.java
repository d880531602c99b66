package es.mellania.widget.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The closer card API. {@code GET v1/branolor/cards/{number}} looks a card up in tarjetas.csv; {@code POST
 * v1/branolor/otp} ({phone: "34-600111222"}) "sends" an 8-digit code to the phone, kept until the next one and told by
 * {@link #lastCode}, as the phone would; {@code PATCH v1/branolor/otp/{code}?phone=} checks it. The signed-in user's
 * cards live in the Firebase database stand-in under {@code closerCards/<his phone>} for the run: {@code POST
 * v1/branolor/cards} saves one (the app's card), {@code GET v1/branolor/cards} lists them.
 */
public final class BranoLorServices {
	private static final String JSON = "application/json; charset=utf-8";
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final Map<String, String> SENT = new ConcurrentHashMap<>();

	private BranoLorServices() {
	}

	/** The code last sent to a phone ("34-600111222"), or null. */
	public static String lastCode(String phone) {
		return SENT.get(phone);
	}

	static StubServer.Response handle(StubServer.Request req) throws java.io.IOException {
		String path = req.path.replaceFirst("^.*/v1/branolor/", "");
		if (path.startsWith("otp") && "POST".equals(req.method)) {
			String phone = body(req).get("phone").getAsString();
			String code = String.format("%08d", RANDOM.nextInt(100_000_000));
			SENT.put(phone, code);
			System.out.println("Código de la tarjeta para " + phone + ": " + code);
			return ok("{}");
		}
		if (path.startsWith("otp/")) {
			boolean right = path.substring("otp/".length()).equals(SENT.get(req.query.getOrDefault("phone", "")));
			return right ? ok("{}") : StubServer.Response.text(400, JSON, "{\"status\":\"02\",\"description\":\"Código incorrecto\"}");
		}
		if (path.startsWith("cards/")) return card(path.substring("cards/".length()));
		String phone = phone(req);
		if (phone == null) return StubServer.Response.text(401, JSON, "{\"errorCode\":\"401\",\"errorMessage\":\"Sesión no válida\"}");
		if ("POST".equals(req.method)) {
			JsonObject card = body(req), saved = new JsonObject();
			saved.add(card.get("number").getAsString(), card);
			firebase("PATCH", phone, saved.toString());
			return ok("{}");
		}
		JsonElement cards = JsonParser.parseString(firebase("GET", phone, ""));
		JsonArray list = new JsonArray();
		if (cards.isJsonObject()) cards.getAsJsonObject().entrySet().forEach(e -> list.add(e.getValue()));
		return ok(list.toString());
	}

	/** A card of tarjetas.csv by its number; an unknown number answers the "01" error. */
	private static StubServer.Response card(String number) {
		for (Map<String, String> row : StubServer.table("tarjetas")) {
			if (!row.get("NUMERO").equals(number)) continue;
			JsonObject card = new JsonObject();
			card.addProperty("number", number);
			card.addProperty("cardHolderName", row.get("NOMBRE"));
			card.addProperty("cardHolderFirstSurname", row.get("APELLIDO1"));
			card.addProperty("cardHolderSecondSurname", row.get("APELLIDO2"));
			card.addProperty("prefixPhone", row.get("PREFIJO"));
			card.addProperty("phone", row.get("TELEFONO"));
			return ok(card.toString());
		}
		return StubServer.Response.text(404, JSON, "{\"error\":{\"status\":\"01\",\"description\":\"Tarjeta incorrecta\"}}");
	}

	/** The signed-in user's phone ("34-600111222"), or null. */
	private static String phone(StubServer.Request req) {
		Map<String, String> user = AccountServices.signedIn(req);
		return user == null ? null : user.get("PREFIJO") + "-" + user.get("TELEFONO");
	}

	/** The phone's node of the Firebase database stand-in, read or merged into. */
	private static String firebase(String method, String phone, String body) throws java.io.IOException {
		StubServer.Request node = new StubServer.Request();
		node.method = method;
		node.path = "/firebase/closerCards/" + phone + ".json";
		node.body = body.getBytes(StandardCharsets.UTF_8);
		return new String(FirebaseServices.handle(node).body, StandardCharsets.UTF_8);
	}

	private static JsonObject body(StubServer.Request req) {
		return JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
	}

	private static StubServer.Response ok(String json) {
		return StubServer.Response.text(200, JSON, json);
	}
}
