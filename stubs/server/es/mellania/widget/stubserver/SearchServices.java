/*
 * Answers the search endpoints from CSV tables. suggestions and candidates are tied together by
 * the magicKey "calle-" plus the street's row index, so reordering calles.csv changes what an
 * earlier key resolves to. suggestions keeps a street when every non-empty typed word is a prefix
 * of one of the normalised words of its label or postcode; an empty text splits to one empty word,
 * which is skipped, so every street matches. tracking collects the events in file order, then
 * reverses them, and leaves the coordinates empty when an event's office is unknown. boundary
 * writes each matching box as a closed ring of five points that starts and ends at the south-west
 * corner. RECENTS and NEXT_ID are only touched under the synchronized recents. save removes an
 * older entry with the same text before appending, and ids count up from 1 across all users.
 */
package es.mellania.widget.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * The search's backends, answered from stubs/data:
 * address suggestions ({@code GET v1/locations/suggestions?text=}: the streets of calles.csv whose words start with every typed word)
 * and their position ({@code GET v1/locations/candidates?text=&magicKey=}); a shipment's events ({@code GET v1/shipments/tracking?shippingCode=},
 * from envios.csv and eventos.csv, newest first, an error for an unknown code); a postcode's area ({@code GET v1/locations/boundary?postalCode=}, the box of
 * areas.csv as a polygon of [longitude, latitude] points, none for an unknown postcode); and the user's recent searches
 * ({@code v1/userData/recents}: GET by user and types, POST one, POST {@code /sync} a list, DELETE one or all), kept in memory for the run.
 */
final class SearchServices {
	private static final String JSON = "application/json; charset=utf-8";
	private static final Gson GSON = new Gson();
	/** Recent searches of each user; the account API's calls name no user and share the account "". */
	private static final Map<String, List<Map<String, Object>>> RECENTS = new LinkedHashMap<>();
	private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

	private SearchServices() {
	}

	static StubServer.Response suggestions(StubServer.Request req) {
		String[] words = StubServer.norm(req.query.getOrDefault("text", "")).split("[^A-Z0-9]+");
		List<String> found = new ArrayList<>();
		List<Map<String, String>> streets = StubServer.table("calles");
		for (int i = 0; i < streets.size(); i++) {
			Map<String, String> s = streets.get(i);
			List<String> known = Arrays.asList(StubServer.norm(label(s) + " " + s.get("CP")).split("[^A-Z0-9]+"));
			boolean all = Arrays.stream(words).filter(w -> !w.isEmpty()).allMatch(w -> known.stream().anyMatch(k -> k.startsWith(w)));
			if (all && words.length > 0) found.add("{\"text\":" + StubServer.json(label(s)) + ",\"magicKey\":\"calle-" + i + "\"}");
		}
		return StubServer.Response.text(200, JSON, "{\"suggestions\":[" + String.join(",", found) + "]}");
	}

	static StubServer.Response candidates(StubServer.Request req) {
		String key = req.query.getOrDefault("magicKey", "");
		List<Map<String, String>> streets = StubServer.table("calles");
		int i = key.startsWith("calle-") ? Integer.parseInt(key.substring(6)) : -1;
		String body = "";
		if (i >= 0 && i < streets.size()) {
			Map<String, String> s = streets.get(i);
			body = "{\"attributes\":{\"match_addr\":" + StubServer.json(label(s)) + ",\"postal\":" + StubServer.json(s.get("CP")) + "},\"location\":{\"x\":"
					+ s.get("LON") + ",\"y\":" + s.get("LAT") + "}}";
		}
		return StubServer.Response.text(200, JSON, "{\"candidates\":[" + body + "]}");
	}

	private static String label(Map<String, String> street) {
		return street.get("CALLE") + ", " + street.get("LOCALIDAD") + ", " + street.get("PROVINCIA");
	}

	static StubServer.Response tracking(StubServer.Request req) {
		String code = req.query.getOrDefault("shippingCode", "").trim().toUpperCase();
		Map<String, String> shipment = StubServer.table("envios").stream().filter(e -> e.get("CODIGO").equalsIgnoreCase(code)).findFirst().orElse(null);
		if (shipment == null) {
			return StubServer.Response.text(200, JSON, "[{\"codEnvio\":" + StubServer.json(code)
					+ ",\"error\":{\"codError\":\"1\",\"desError\":\"No hay ningún envío con el código " + code + "\"}}]");
		}
		List<String> newestFirst = StubServer.table("eventos").stream().filter(e -> e.get("CODIGO").equals(shipment.get("CODIGO"))).map(e -> {
			Map<String, String> office = StubServer.table("oficinas").stream().filter(o -> o.get("CODIRED").equals(e.get("CODIRED"))).findFirst().orElse(null);
			return "{\"fecEvento\":" + StubServer.json(e.get("FECHA")) + ",\"horEvento\":" + StubServer.json(e.get("HORA")) + ",\"codEvento\":"
					+ StubServer.json(e.get("CODIGO_EVENTO")) + ",\"fase\":" + StubServer.json(e.get("FASE")) + ",\"color\":" + StubServer.json("4".equals(e.get("FASE")) ? "verde" : "amarillo")
					+ ",\"desTextoResumen\":" + StubServer.json(e.get("EVENTO")) + ",\"desTextoAmpliado\":" + StubServer.json(e.get("DESCRIPCION_WEB"))
					+ ",\"accionWeb\":" + StubServer.json(e.get("LINK")) + ",\"paramAccionWeb\":" + StubServer.json(e.get("DESCRIPCION_LINK"))
					+ ",\"codired\":" + StubServer.json(e.get("CODIRED")) + ",\"unidad\":" + StubServer.json(e.get("UNIDAD")) + ",\"localidad\":" + StubServer.json(e.get("PROVINCIA"))
					+ ",\"coordenadaX\":" + StubServer.json(office == null ? "" : office.get("LAT")) + ",\"coordenadaY\":" + StubServer.json(office == null ? "" : office.get("LON")) + "}";
		}).collect(Collectors.toList());
		// eventos.csv is in time order; the service answers the newest event first
		Collections.reverse(newestFirst);
		String events = String.join(",", newestFirst);
		return StubServer.Response.text(200, JSON, "[{\"codEnvio\":" + StubServer.json(shipment.get("CODIGO")) + ",\"codProducto\":" + StubServer.json(shipment.get("PRODUCTO"))
				+ ",\"receiver\":{\"address\":{\"postalCode\":" + StubServer.json(shipment.get("CP")) + ",\"province\":" + StubServer.json(shipment.get("PROVINCIA")) + "}}"
				+ ",\"error\":{\"codError\":\"0\",\"desError\":\"\"},\"eventos\":[" + events + "]}]");
	}

	static StubServer.Response boundary(StubServer.Request req) {
		String cp = req.query.getOrDefault("postalCode", "").trim();
		String polygons = StubServer.table("areas").stream().filter(a -> a.get("COD_POSTAL").equals(cp)).map(a -> {
			String s = a.get("LAT_MIN"), w = a.get("LON_MIN"), n = a.get("LAT_MAX"), e = a.get("LON_MAX");
			return "[[[" + w + "," + s + "],[" + e + "," + s + "],[" + e + "," + n + "],[" + w + "," + n + "],[" + w + "," + s + "]]]";
		}).collect(Collectors.joining(","));
		return StubServer.Response.text(200, JSON, "[" + polygons + "]");
	}

	static synchronized StubServer.Response recents(StubServer.Request req) {
		String user = req.query.getOrDefault("userId", "");
		List<Map<String, Object>> list = RECENTS.computeIfAbsent(user, u -> new ArrayList<>());
		String body = new String(req.body, StandardCharsets.UTF_8);
		boolean sync = req.path.toLowerCase().endsWith("/sync");
		if ("DELETE".equals(req.method)) {
			String one = req.query.containsKey("searchId") ? req.query.get("searchId") : req.query.get("recentId");
			if (one == null) list.clear();
			else list.removeIf(r -> r.get("id").equals(one));
		} else if ("POST".equals(req.method)) {
			JsonElement json = JsonParser.parseString(body);
			if (json.isJsonArray()) {
				// a whole list from the device, each with its user
				json.getAsJsonArray().forEach(r -> save(r.getAsJsonObject()));
				return StubServer.Response.text(200, JSON, GSON.toJson(json.getAsJsonArray()));
			}
			JsonObject one = json.getAsJsonObject();
			if (sync) {
				if (one.has("recents") && one.get("recents").isJsonArray()) one.getAsJsonArray("recents").forEach(r -> save(r.getAsJsonObject()));
			} else {
				save(one);
				if (one.has("userId")) return StubServer.Response.text(200, JSON, "{}");
			}
		} else if (!req.query.getOrDefault("ids", "").isEmpty()) {
			List<String> types = Arrays.asList(req.query.get("ids").split(","));
			return StubServer.Response.text(200, JSON, GSON.toJson(list.stream().filter(r -> types.contains(String.valueOf(r.get("type")))).collect(Collectors.toList())));
		}
		if (!user.isEmpty()) return StubServer.Response.text(200, JSON, GSON.toJson(list));
		// the account API's shape: {"recents":[{text, magicKey, recentId}]}
		String recents = list.stream().map(r -> "{\"text\":" + StubServer.json(String.valueOf(r.get("text"))) + ",\"magicKey\":"
				+ StubServer.json(String.valueOf(r.get("magicKey"))) + ",\"recentId\":" + StubServer.json(String.valueOf(r.get("id"))) + "}").collect(Collectors.joining(","));
		return StubServer.Response.text(200, JSON, "{\"recents\":[" + recents + "]}");
	}

	/** Keeps a recent search for its user (the account "" without one); the same text again replaces the older one. */
	private static void save(JsonObject r) {
		String user = r.has("userId") && !r.get("userId").isJsonNull() ? r.get("userId").getAsString() : "";
		String text = r.has("text") && !r.get("text").isJsonNull() ? r.get("text").getAsString() : "";
		List<Map<String, Object>> list = RECENTS.computeIfAbsent(user, u -> new ArrayList<>());
		list.removeIf(old -> old.get("text").equals(text));
		Map<String, Object> recent = new LinkedHashMap<>();
		recent.put("id", String.valueOf(NEXT_ID.getAndIncrement()));
		recent.put("userId", user);
		recent.put("text", text);
		recent.put("magicKey", r.has("magicKey") && !r.get("magicKey").isJsonNull() ? r.get("magicKey").getAsString() : text);
		recent.put("alias", "");
		recent.put("type", r.has("type") && !r.get("type").isJsonNull() ? r.get("type").getAsInt() : 3);
		list.add(recent);
	}
}
