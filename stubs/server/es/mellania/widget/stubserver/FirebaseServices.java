package es.mellania.widget.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * The Realtime Database's REST protocol over the tree in stubs/data/firebase.json: GET {@code /firebase/<path>.json}
 * answers the node (null when missing), PATCH merges the body's children into it (null removes one). Writes live in memory.
 */
final class FirebaseServices {
	private static JsonObject root;

	private FirebaseServices() {
	}

	/**
	 * PATCH creates missing objects on the path and never prunes emptied ones, so GET can answer
	 * {} where the Realtime Database answers null; query parameters such as shallow are ignored.
	 */
	static synchronized StubServer.Response handle(StubServer.Request req) throws IOException {
		if (root == null) root = JsonParser.parseString(new String(Files.readAllBytes(StubServer.dataFile("firebase.json")), StandardCharsets.UTF_8)).getAsJsonObject();
		String path = req.path.substring("/firebase/".length(), req.path.length() - ".json".length());
		JsonElement node = root;
		String[] keys = path.isEmpty() ? new String[0] : path.split("/");
		boolean write = "PATCH".equals(req.method);
		for (String key : keys) {
			JsonElement child = node.isJsonObject() ? node.getAsJsonObject().get(key)
					: node.isJsonArray() && key.matches("\\d+") && Integer.parseInt(key) < node.getAsJsonArray().size() ? node.getAsJsonArray().get(Integer.parseInt(key)) : null;
			if ((child == null || child.isJsonNull()) && write && node.isJsonObject()) node.getAsJsonObject().add(key, child = new JsonObject());
			node = child == null ? JsonNull.INSTANCE : child;
		}
		if (write) {
			JsonObject target = node.getAsJsonObject(), update = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
			for (Map.Entry<String, JsonElement> e : update.entrySet()) {
				if (e.getValue().isJsonNull()) target.remove(e.getKey());
				else target.add(e.getKey(), e.getValue());
			}
			node = update;
		}
		return StubServer.Response.text(200, "application/json; charset=utf-8", node.toString());
	}
}
