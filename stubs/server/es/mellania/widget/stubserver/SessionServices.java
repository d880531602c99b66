package es.mellania.widget.stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * The session's master configuration (POST {@code v1/master/config}): the body's userId is looked up among
 * the account's users (AccountServices); a known user gets his session data and profile, anyone else a session without them.
 * The profile's personal fields go RSA-encrypted (PKCS#1, URL-safe Base64) with the user's key, made for the run
 * under his KEY_ID; {@code GET v1/profile/getPrivateKey?keyId=} hands out its private half (PKCS#8, Base64).
 * The sign-in token that came with a session, or with a successful sign-in, belongs to its user from then on.
 * Without a user the app asks {@code GET v1/master/data}: the lists of stubs/data/maestros.json (countries, nationalities,
 * provinces, genders).
 */
final class SessionServices {
	private static final Pattern USER_ID = Pattern.compile("\"userId\"\\s*:\\s*\"([^\"]*)\"");

	private static final Map<String, KeyPair> KEYS = new ConcurrentHashMap<>();
	/** The sign-in account of a token -> the app's user of its session. */
	private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();

	private SessionServices() {
	}

	/** The user of the last session opened or signed in: the device's user, for the calls that carry no token. */
	static volatile String lastUser = "";

	/** From now on the request's token belongs to user. */
	static void bind(StubServer.Request req, String user) {
		String account = StubServer.account(req);
		if (account != null) SESSIONS.put(account, user);
		if (user != null && !user.isEmpty()) lastUser = user;
	}

	/** The user whose session or sign-in came with the request's token; else the token's account ("" without one). */
	static String user(StubServer.Request req) {
		String account = Objects.toString(StubServer.account(req), "");
		return SESSIONS.getOrDefault(account, account);
	}

	static StubServer.Response privateKey(StubServer.Request req) {
		String keyId = req.query.getOrDefault("keyId", "");
		if (AccountServices.user("KEY_ID", keyId) == null)
			return StubServer.Response.text(404, "application/json; charset=utf-8", "{\"errorCode\":\"404\",\"errorMessage\":\"Clave no encontrada\"}");
		String key = Base64.getEncoder().encodeToString(key(keyId).getPrivate().getEncoded());
		return StubServer.Response.text(200, "application/json; charset=utf-8", "{\"privateKey\":\"" + key + "\"}");
	}

	static KeyPair key(String keyId) {
		return KEYS.computeIfAbsent(keyId, id -> {
			try {
				KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
				generator.initialize(1024);
				return generator.generateKeyPair();
			} catch (GeneralSecurityException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/** The text encrypted with the key's public half, as the app's RsaCipher reads it. */
	static String encrypted(String keyId, String text) {
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key(keyId).getPublic());
			return Base64.getUrlEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	static StubServer.Response masterData() throws IOException {
		return StubServer.Response.text(200, "application/json; charset=utf-8", new String(Files.readAllBytes(StubServer.dataFile("maestros.json")), StandardCharsets.UTF_8));
	}

	static StubServer.Response masterConfig(StubServer.Request req) {
		Matcher m = USER_ID.matcher(new String(req.body, StandardCharsets.UTF_8));
		String userId = m.find() ? m.group(1) : "";
		bind(req, userId);
		Map<String, String> u = AccountServices.user("USER_ID", userId);
		String session = u == null ? "null" : AccountServices.session(u);
		return StubServer.Response.text(200, "application/json; charset=utf-8", "{\"version\":\"1\",\"data\":null,\"sessionData\":" + session + "}");
	}
}
