package es.mellania.widget.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The account API (sign-in, codes, password reset, register, profile edits). Users are kept in
 * memory for the run, seeded from stubs/data/usuarios.csv. Every public key it hands out is an RSA
 * key pair of SessionServices under a new id; what the app encrypts with it is decrypted here. The
 * codes it "sends" are kept per key id and checked back; {@link #lastCode} tells them, as a phone
 * would.
 */
public final class AccountServices {
	private static final String JSON = "application/json; charset=utf-8";
	private static final AtomicInteger IDS = new AtomicInteger();
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final Map<String, String> CODES = new ConcurrentHashMap<>();
	private static final Map<String, String> SENT = new ConcurrentHashMap<>();
	private static final Map<String, String> KEY_IDS = new ConcurrentHashMap<>();
	private static List<Map<String, String>> users;

	private AccountServices() {
	}

	/** The users of the run: the data file's rows, then who registered. */
	static synchronized List<Map<String, String>> users() {
		if (users == null) {
			users = new ArrayList<>();
			for (Map<String, String> row : StubServer.table("usuarios")) users.add(new ConcurrentHashMap<>(row));
		}
		return users;
	}

	static Map<String, String> user(String column, String value) {
		for (Map<String, String> u : users()) if (u.getOrDefault(column, "").equals(value)) return u;
		return null;
	}

	/** A user signs in with his user name, e-mail or phone (with or without its prefix). */
	private static Map<String, String> byLogin(String login) {
		for (Map<String, String> u : users()) {
			if (login.equalsIgnoreCase(u.get("USERNAME")) || login.equalsIgnoreCase(u.get("EMAIL")) || login.equals(u.get("TELEFONO"))
					|| login.equals(u.get("PREFIJO") + u.get("TELEFONO")) || login.equals(u.get("PREFIJO") + "-" + u.get("TELEFONO"))) return u;
		}
		return null;
	}

	/** The user whose session or sign-in came with the request's token (SessionServices), or null. */
	static Map<String, String> signedIn(StubServer.Request req) {
		return user("USER_ID", SessionServices.user(req));
	}

	/** The code last sent to an e-mail or phone ("34-600111222"), or null. */
	public static String lastCode(String destination) {
		return SENT.get(destination);
	}

	// ---- keys ----------------------------------------------------------------------------

	/** GET v1/login/publicKey, v1/password/publicKey: a new key pair, its public half (X.509, Base64). */
	static StubServer.Response publicKey(StubServer.Request req) {
		String id = "PK-" + IDS.incrementAndGet();
		String key = Base64.getEncoder().encodeToString(SessionServices.key(id).getPublic().getEncoded());
		KEY_IDS.put(key, id);
		return ok("{\"id\":\"" + id + "\",\"publicKey\":\"" + key + "\",\"tyc\":null,\"rgpd\":null}");
	}

	static String decrypt(String keyId, String text) {
		if (text == null || text.isEmpty()) return "";
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, SessionServices.key(keyId).getPrivate());
			return new String(cipher.doFinal(Base64.getUrlDecoder().decode(text.replace('+', '-').replace('/', '_'))), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return "";
		}
	}

	// ---- sign-in ---------------------------------------------------------------------------

	/** POST v1/login/signIn: user and password come encrypted with the key of the body's userId; the token is his from then on. */
	static StubServer.Response signIn(StubServer.Request req) {
		JsonObject body = body(req);
		String keyId = text(body, "userId");
		Map<String, String> u = byLogin(decrypt(keyId, text(body, "username")));
		if (u == null || !u.get("PASSWORD").equals(decrypt(keyId, text(body, "pass"))))
			return StubServer.Response.text(401, JSON, "{\"errorCode\":\"401\",\"errorMessage\":\"Usuario o contraseña incorrectos\"}");
		SessionServices.bind(req, u.get("USER_ID"));
		return ok("{\"idToken\":\"token-" + u.get("USER_ID") + "\",\"loginSuccess\":true,\"profileSuccess\":true,\"refreshToken\":\"refresh-"
				+ u.get("USER_ID") + "\",\"sessionData\":" + session(u) + "}");
	}

	/** The session of a user: flags and his profile, the personal fields encrypted with his key. */
	static String session(Map<String, String> u) {
		return "{\"userId\":\"" + u.get("USER_ID") + "\",\"deviceId\":\"\",\"isLoggedIn\":true"
				+ ",\"firstTimeUser\":" + yes(u, "PRIMERA_VEZ")
				+ ",\"hasPhoneNumber\":" + !u.getOrDefault("TELEFONO", "").isEmpty()
				+ ",\"hasVerifiedPhoneNumber\":" + yes(u, "TELEFONO_VERIFICADO")
				+ ",\"hasActivePush\":false"
				+ ",\"hasCommercialPush\":" + yes(u, "PUSH_COMERCIAL")
				+ ",\"personType\":\"" + u.get("TIPO_PERSONA") + "\",\"profile\":" + profile(u) + "}";
	}

	static String profile(Map<String, String> u) {
		String k = u.get("KEY_ID");
		String publicKey = Base64.getEncoder().encodeToString(SessionServices.key(k).getPublic().getEncoded());
		return "{\"keyId\":\"" + k + "\",\"publicKey\":\"" + publicKey + "\",\"userId\":\"" + u.get("USER_ID") + "\",\"username\":" + enc(u, "USERNAME")
				+ ",\"address\":{\"address\":" + enc(u, "address") + ",\"city\":" + enc(u, "city") + ",\"country\":" + enc(u, "country")
				+ ",\"number\":" + enc(u, "number") + ",\"postalCode\":" + enc(u, "postalCode") + ",\"province\":" + enc(u, "province") + "}"
				+ ",\"userData\":{\"name\":" + enc(u, "NOMBRE") + ",\"surname1\":" + enc(u, "APELLIDO1") + ",\"surname2\":" + enc(u, "APELLIDO2")
				+ ",\"birthDate\":" + enc(u, "birthDate") + ",\"gender\":" + enc(u, "gender") + ",\"nacionality\":" + enc(u, "nacionality")
				+ ",\"personType\":\"" + u.get("TIPO_PERSONA") + "\",\"phonePrefix\":" + enc(u, "PREFIJO")
				+ ",\"idDocument\":{\"expeditionCountry\":" + enc(u, "expeditionCountry") + ",\"expirationDate\":" + enc(u, "expirationDate")
				+ ",\"number\":" + enc(u, "documentNumber") + ",\"type\":" + enc(u, "documentType") + "}"
				+ ",\"emails\":[{\"email\":" + enc(u, "EMAIL") + ",\"principal\":true,\"verified\":true}]"
				+ ",\"phoneNumbers\":[" + (u.getOrDefault("TELEFONO", "").isEmpty() ? "" : "{\"phone\":" + encText(k, u.get("PREFIJO") + "-" + u.get("TELEFONO"))
				+ ",\"principal\":true,\"verified\":" + yes(u, "TELEFONO_VERIFICADO") + "}") + "]}}";
	}

	private static String enc(Map<String, String> u, String column) {
		return encText(u.get("KEY_ID"), u.getOrDefault(column, ""));
	}

	private static String encText(String keyId, String text) {
		return "\"" + (text == null || text.isEmpty() ? "" : SessionServices.encrypted(keyId, text)) + "\"";
	}

	// ---- codes -----------------------------------------------------------------------------

	/** GET v1/register/code/phone|email?username=&id=: a new code for the decrypted e-mail or phone. */
	static StubServer.Response sendCode(StubServer.Request req) {
		String destination = decrypt(req.query.getOrDefault("id", ""), req.query.getOrDefault("username", ""));
		if (destination.isEmpty()) return error(400, "Destino no válido");
		String code = String.format("%06d", RANDOM.nextInt(1_000_000));
		CODES.put(req.query.get("id"), code);
		SENT.put(destination, code);
		System.out.println("Código " + code + " enviado a " + destination);
		return ok("{\"success\":true}");
	}

	/** GET v1/register/verifycode?code=&id=: the code sent under that key id. */
	static StubServer.Response verifyCode(StubServer.Request req) {
		return codeMatches(req.query.get("id"), req.query.get("code")) ? ok("{\"success\":true}") : error(400, "Código incorrecto");
	}

	private static boolean codeMatches(String keyId, String code) {
		return code != null && !code.isEmpty() && code.equals(CODES.get(keyId == null ? "" : keyId));
	}

	// ---- password --------------------------------------------------------------------------

	/** POST v1/password/reset: with the code sent under the body's id, the user's password changes. */
	static StubServer.Response resetPassword(StubServer.Request req) {
		JsonObject body = body(req);
		String keyId = text(body, "id");
		if (!codeMatches(keyId, text(body, "code"))) return error(400, "Código incorrecto");
		Map<String, String> u = byLogin(decrypt(keyId, text(body, "user")));
		String phone = decrypt(keyId, text(body, "phone"));
		if (u == null && !phone.isEmpty()) u = byLogin(decrypt(keyId, text(body, "prefixCode")) + phone);
		if (u == null) return error(404, "Usuario no encontrado");
		u.put("PASSWORD", decrypt(keyId, text(body, "password")));
		CODES.remove(keyId);
		return ok("{\"success\":true}");
	}

	// ---- register --------------------------------------------------------------------------

	/** GET v1/register/emailInUse?username=&id=: success tells whether an account has the decrypted e-mail. */
	static StubServer.Response emailInUse(StubServer.Request req) {
		String email = decrypt(req.query.getOrDefault("id", ""), req.query.getOrDefault("username", ""));
		return email.isEmpty() ? error(400, "Correo no válido") : ok("{\"success\":" + (user("EMAIL", email) != null) + "}");
	}

	/** GET v1/register/phoneInUse?prefix=&phone=&id=: success tells whether an account has the phone. */
	static StubServer.Response phoneInUse(StubServer.Request req) {
		String id = req.query.getOrDefault("id", "");
		String phone = decrypt(id, req.query.getOrDefault("phone", ""));
		if (phone.isEmpty()) return error(400, "Teléfono no válido");
		Map<String, String> u = user("TELEFONO", phone);
		return ok("{\"success\":" + (u != null && u.get("PREFIJO").equals(decrypt(id, req.query.getOrDefault("prefix", "")))) + "}");
	}

	/** POST v1/register: with the code sent under the body's id, a new account for the e-mail and phone. */
	static synchronized StubServer.Response register(StubServer.Request req) {
		JsonObject body = body(req);
		String keyId = text(body, "id");
		if (!codeMatches(keyId, text(body, "code"))) return error(400, "Código incorrecto");
		String email = decrypt(keyId, text(body, "username")), phone = decrypt(keyId, text(body, "phone"));
		if (email.isEmpty() || user("EMAIL", email) != null || user("TELEFONO", phone) != null) return error(409, "La cuenta ya existe");
		String id = "U" + (users().size() + 1);
		Map<String, String> u = new ConcurrentHashMap<>();
		u.put("USER_ID", id);
		u.put("KEY_ID", "K-" + id);
		u.put("USERNAME", email);
		u.put("EMAIL", email);
		u.put("PASSWORD", decrypt(keyId, text(body, "password")));
		u.put("PREFIJO", decrypt(keyId, text(body, "prefix")));
		u.put("TELEFONO", phone);
		u.put("TIPO_PERSONA", "PF");
		u.put("PRIMERA_VEZ", "N");
		u.put("TELEFONO_VERIFICADO", "S");
		u.put("PUSH_COMERCIAL", body.has("rgpd_id_1") && body.get("rgpd_id_1").getAsBoolean() ? "S" : "N");
		users().add(u);
		CODES.remove(keyId);
		return ok("{\"success\":true}");
	}

	// ---- profile ---------------------------------------------------------------------------

	/** POST v1/profile/updateUserData?token=: the fields sent (encrypted with the user's key) replace his. */
	static StubServer.Response updateUserData(StubServer.Request req) {
		JsonObject body = body(req);
		Map<String, String> u = user("USER_ID", text(body, "userId"));
		String token = req.query.getOrDefault("token", "");
		if (u == null || !token.isEmpty() && !token.equals("token-" + u.get("USER_ID"))) return error(401, "Sesión no válida");
		// the fields come encrypted with the public key the body names (one handed out here), or with the user's
		String k = KEY_IDS.getOrDefault(text(body, "publicKey"), u.get("KEY_ID"));
		Map<String, String> fields = new LinkedHashMap<>();
		JsonObject address = object(body, "address"), data = object(body, "userData"), document = object(data, "idDocument");
		for (String f : new String[] {"address", "city", "country", "number", "postalCode", "province"}) fields.put(f, text(address, f));
		for (String f : new String[] {"birthDate", "gender", "nacionality"}) fields.put(f, text(data, f));
		fields.put("NOMBRE", text(data, "name"));
		fields.put("APELLIDO1", text(data, "surname1"));
		fields.put("APELLIDO2", text(data, "surname2"));
		fields.put("expeditionCountry", text(document, "expeditionCountry"));
		fields.put("expirationDate", text(document, "expirationDate"));
		fields.put("documentNumber", text(document, "number"));
		fields.put("documentType", text(document, "type"));
		fields.forEach((f, v) -> {
			if (!v.isEmpty()) u.put(f, decrypt(k, v));
		});
		return ok("{\"profile\":" + profile(u) + "}");
	}

	/** POST v1/profile/addVerifiedPhone: the phone (encrypted with the user's key) becomes his verified phone. */
	static StubServer.Response addVerifiedPhone(StubServer.Request req) {
		JsonObject body = body(req);
		Map<String, String> u = user("KEY_ID", text(body, "keyId"));
		if (u == null) return error(404, "Usuario no encontrado");
		String phone = decrypt(u.get("KEY_ID"), text(body, "phone"));
		Map<String, String> other = user("TELEFONO", phone);
		if (phone.isEmpty() || other != null && other != u) return ok("{\"success\":false,\"error\":\"Teléfono ya registrado\"}");
		u.put("PREFIJO", decrypt(u.get("KEY_ID"), text(body, "phonePrefix")));
		u.put("TELEFONO", phone);
		u.put("TELEFONO_VERIFICADO", "S");
		u.put("PRIMERA_VEZ", "N");
		return ok("{\"success\":true,\"error\":null}");
	}

	/** POST v1/termsAndConditions/acceptLogin: the sign-in terms, accepted or not as the body says. */
	static StubServer.Response acceptLoginTerms(StubServer.Request req) {
		JsonObject body = body(req);
		return ok("{\"success\":" + (body.has("accepted") && body.get("accepted").getAsBoolean()) + "}");
	}

	// ---- helpers ---------------------------------------------------------------------------

	private static boolean yes(Map<String, String> row, String column) {
		return "S".equals(row.get(column));
	}

	private static JsonObject body(StubServer.Request req) {
		JsonElement e = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8));
		return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	private static JsonObject object(JsonObject o, String name) {
		return o.has(name) && o.get(name).isJsonObject() ? o.getAsJsonObject(name) : new JsonObject();
	}

	private static String text(JsonObject o, String name) {
		return o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsString() : "";
	}

	private static StubServer.Response ok(String json) {
		return StubServer.Response.text(200, JSON, json);
	}

	private static StubServer.Response error(int status, String message) {
		return StubServer.Response.text(status, JSON, "{\"errorCode\":\"" + status + "\",\"errorMessage\":" + StubServer.json(message) + "}");
	}
}
