package es.mellania.widget.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The favourites API of each signed-in user (whose session or sign-in came with the token), kept in memory for the run: GET
 * {@code v1/userData/favourites} lists them, PATCH renames one ({alias, favouriteId}), DELETE removes all; POST
 * {@code v1/userData/favourites/shipment} saves one ({shipmentCode, description}; the same code again takes the new
 * alias), DELETE {@code ?favouriteId=} removes one; POST {@code v1/userData/favourites/sync} adds the device's list
 * ({favourites:[{code, description}]}) to the saved one. Each answer is the user's whole list. Also the office of an
 * event ({@code GET v1/locations/offices/{codired}}, from oficinas.csv).
 */
final class FavouritesServices {
	private static final String JSON = "application/json; charset=utf-8";
	private static final Map<String, List<Map<String, String>>> FAVOURITES = new LinkedHashMap<>();
	private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
	private static final Gson GSON = new Gson();

	private FavouritesServices() {
	}

	static synchronized StubServer.Response handle(StubServer.Request req) {
		List<Map<String, String>> list = FAVOURITES.computeIfAbsent(SessionServices.user(req), a -> new ArrayList<>());
		boolean one = req.path.toLowerCase().endsWith("/shipment");
		JsonObject body = req.body.length == 0 ? new JsonObject() : GSON.fromJson(new String(req.body, StandardCharsets.UTF_8), JsonObject.class);
		if ("DELETE".equals(req.method) && one) list.removeIf(f -> f.get("id").equals(req.query.get("favouriteId")));
		else if ("DELETE".equals(req.method)) list.clear();
		else if ("PATCH".equals(req.method)) list.stream().filter(f -> f.get("id").equals(text(body, "favouriteId"))).forEach(f -> f.put("description", text(body, "alias")));
		else if ("POST".equals(req.method) && one) save(list, text(body, "shipmentCode"), text(body, "description"));
		else if ("POST".equals(req.method) && body.has("favourites")) {
			for (JsonElement e : body.getAsJsonArray("favourites")) {
				String code = text(e.getAsJsonObject(), "code");
				if (list.stream().noneMatch(f -> f.get("code").equalsIgnoreCase(code))) save(list, code, text(e.getAsJsonObject(), "description"));
			}
		}
		JsonArray out = new JsonArray();
		list.forEach(f -> out.add(GSON.toJsonTree(f)));
		JsonObject answer = new JsonObject();
		answer.add("favourites", out);
		return StubServer.Response.text(200, JSON, answer.toString());
	}

	private static void save(List<Map<String, String>> list, String code, String description) {
		String upper = code.toUpperCase();
		Map<String, String> found = list.stream().filter(f -> f.get("code").equals(upper)).findFirst().orElse(null);
		if (found != null) {
			found.put("description", description);
			return;
		}
		Map<String, String> favourite = new LinkedHashMap<>();
		favourite.put("id", String.valueOf(NEXT_ID.getAndIncrement()));
		favourite.put("code", upper);
		favourite.put("description", description);
		list.add(favourite);
	}

	static StubServer.Response office(StubServer.Request req) {
		String codired = req.path.substring(req.path.lastIndexOf('/') + 1);
		List<Map<String, String>> found = StubServer.table("oficinas").stream().filter(o -> o.get("CODIRED").equals(codired)).collect(Collectors.toList());
		if (found.isEmpty()) return StubServer.Response.text(404, JSON, "{}");
		Map<String, String> o = found.get(0);
		return StubServer.Response.text(200, JSON, "{\"officeId\":" + StubServer.json(o.get("CODIRED")) + ",\"address\":" + StubServer.json(o.get("DOMICILIO"))
				+ ",\"cityName\":" + StubServer.json(o.get("NOMBRE_MUNICIPIO")) + ",\"provinceName\":" + StubServer.json(o.get("NOMBRE_PROVINCIA"))
				+ ",\"postalCode\":" + StubServer.json(o.get("CODIGO_POSTAL")) + ",\"latitude\":" + o.get("LAT") + ",\"longitude\":" + o.get("LON")
				+ ",\"distancia\":0,\"appointments\":false,\"statusCode\":" + StubServer.json(o.get("COD_ESTADO")) + "}");
	}

	private static String text(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}
}
