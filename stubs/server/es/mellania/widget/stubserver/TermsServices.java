package es.mellania.widget.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Terms and conditions from stubs/data/condiciones.csv: GET lists the ones not accepted, POST .../accept {"id"} accepts one. */
final class TermsServices {
	private static final Pattern ID = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]*)\"");

	private TermsServices() {
	}

	static synchronized StubServer.Response accept(StubServer.Request req) {
		Matcher m = ID.matcher(new String(req.body, StandardCharsets.UTF_8));
		String id = m.find() ? m.group(1) : null;
		for (Map<String, String> row : StubServer.table("condiciones")) {
			if (row.get("id").equals(id)) {
				row.put("aceptado", "1");
				return StubServer.Response.text(200, "application/json; charset=utf-8", "{}");
			}
		}
		return StubServer.Response.text(404, "application/json; charset=utf-8", "{\"errorCode\":\"404\",\"errorMessage\":\"Condiciones no encontradas\"}");
	}

	static synchronized StubServer.Response pending() {
		StringBuilder out = new StringBuilder("[");
		for (Map<String, String> row : StubServer.table("condiciones")) {
			if ("1".equals(row.get("aceptado"))) continue;
			if (out.length() > 1) out.append(',');
			out.append("{\"id\":\"").append(row.get("id")).append("\",\"title\":\"").append(row.get("title"))
					.append("\",\"url\":\"").append(row.get("url")).append("\"}");
		}
		return StubServer.Response.text(200, "application/json; charset=utf-8", out.append(']').toString());
	}
}
