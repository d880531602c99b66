package es.mellania.widget.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The session's master configuration (POST {@code v1/master/config}): the body's userId is looked up in
 * stubs/data/usuarios.csv; a known user gets his session data and profile, anyone else a session without them.
 */
final class SessionServices {
	private static final Pattern USER_ID = Pattern.compile("\"userId\"\\s*:\\s*\"([^\"]*)\"");

	private SessionServices() {
	}

	static StubServer.Response masterConfig(StubServer.Request req) {
		Matcher m = USER_ID.matcher(new String(req.body, StandardCharsets.UTF_8));
		String userId = m.find() ? m.group(1) : "";
		String session = "null";
		for (Map<String, String> u : StubServer.table("usuarios")) {
			if (!u.get("USER_ID").equals(userId)) continue;
			session = "{\"userId\":\"" + userId + "\",\"isLoggedIn\":true"
					+ ",\"firstTimeUser\":" + yes(u, "PRIMERA_VEZ")
					+ ",\"hasVerifiedPhoneNumber\":" + yes(u, "TELEFONO_VERIFICADO")
					+ ",\"hasCommercialPush\":" + yes(u, "PUSH_COMERCIAL")
					+ ",\"personType\":\"" + u.get("TIPO_PERSONA") + "\""
					+ ",\"profile\":{\"userId\":\"" + userId + "\",\"keyId\":\"" + u.get("KEY_ID") + "\",\"username\":\"" + u.get("USERNAME") + "\"}}";
		}
		return StubServer.Response.text(200, "application/json; charset=utf-8", "{\"version\":\"1\",\"data\":null,\"sessionData\":" + session + "}");
	}

	private static boolean yes(Map<String, String> row, String column) {
		return "S".equals(row.get(column));
	}
}
