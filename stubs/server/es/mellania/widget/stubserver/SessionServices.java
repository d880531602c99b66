package es.mellania.widget.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * The session's master configuration (POST {@code v1/master/config}): the body's userId is looked up among
 * the account's users (AccountServices); a known user gets his session data and profile, anyone else a session without them.
 * The profile's personal fields go RSA-encrypted (PKCS#1, URL-safe Base64) with the user's key, made for the run
 * under his KEY_ID; {@code GET v1/profile/getPrivateKey?keyId=} hands out its private half (PKCS#8, Base64).
 */
final class SessionServices {
	private static final Pattern USER_ID = Pattern.compile("\"userId\"\\s*:\\s*\"([^\"]*)\"");

	private static final Map<String, KeyPair> KEYS = new ConcurrentHashMap<>();

	private SessionServices() {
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

	static StubServer.Response masterConfig(StubServer.Request req) {
		Matcher m = USER_ID.matcher(new String(req.body, StandardCharsets.UTF_8));
		String userId = m.find() ? m.group(1) : "";
		Map<String, String> u = AccountServices.user("USER_ID", userId);
		String session = u == null ? "null" : AccountServices.session(u);
		return StubServer.Response.text(200, "application/json; charset=utf-8", "{\"version\":\"1\",\"data\":null,\"sessionData\":" + session + "}");
	}
}
