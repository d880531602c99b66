package es.mellania.widget.stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Realtime Database's REST protocol over the tree in stubs/data/firebase.json: GET {@code /firebase/<path>.json}
 * answers the node (null when missing), PATCH merges the body's children into it (null removes one). Writes live in memory.
 */
final class FirebaseServices {
	private static Map<String, Object> root;

	private FirebaseServices() {
	}

	@SuppressWarnings("unchecked")
	static synchronized StubServer.Response handle(StubServer.Request req) throws IOException {
		if (root == null) {
			String dir = System.getProperty("stubs.dir") != null ? System.getProperty("stubs.dir") + "/data" : "stubs/data";
			root = (Map<String, Object>) new Parser(new String(Files.readAllBytes(Paths.get(dir, "firebase.json")), StandardCharsets.UTF_8)).value();
		}
		String path = req.path.substring("/firebase/".length(), req.path.length() - ".json".length());
		Object node = root;
		String[] keys = path.isEmpty() ? new String[0] : path.split("/");
		boolean write = "PATCH".equals(req.method);
		for (String key : keys) {
			Object child = node instanceof Map ? ((Map<String, Object>) node).get(key)
					: node instanceof List && key.matches("\\d+") && Integer.parseInt(key) < ((List<?>) node).size() ? ((List<?>) node).get(Integer.parseInt(key)) : null;
			if (child == null && write && node instanceof Map) ((Map<String, Object>) node).put(key, child = new LinkedHashMap<String, Object>());
			node = child;
		}
		if (write) {
			Map<String, Object> update = (Map<String, Object>) new Parser(new String(req.body, StandardCharsets.UTF_8)).value();
			((Map<String, Object>) node).putAll(update);
			((Map<String, Object>) node).values().removeIf(v -> v == null);
			node = update;
		}
		StringBuilder out = new StringBuilder();
		write(node, out);
		return StubServer.Response.text(200, "application/json; charset=utf-8", out.toString());
	}

	private static void write(Object v, StringBuilder out) {
		if (v instanceof Map) {
			out.append('{');
			String sep = "";
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				out.append(sep);
				write(e.getKey(), out);
				out.append(':');
				write(e.getValue(), out);
				sep = ",";
			}
			out.append('}');
		} else if (v instanceof List) {
			out.append('[');
			for (int i = 0; i < ((List<?>) v).size(); i++) {
				if (i > 0) out.append(',');
				write(((List<?>) v).get(i), out);
			}
			out.append(']');
		} else if (v instanceof String) {
			out.append('"').append(((String) v).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n")).append('"');
		} else {
			out.append(v);
		}
	}

	/** Just enough JSON: objects, arrays, strings, numbers, true, false and null. */
	private static final class Parser {
		private final String s;
		private int i;

		Parser(String s) {
			this.s = s;
		}

		Object value() {
			skip();
			char c = s.charAt(i);
			if (c == '{') {
				Map<String, Object> map = new LinkedHashMap<>();
				for (i++, skip(); s.charAt(i) != '}'; skip()) {
					String key = (String) value();
					skip();
					i++;
					map.put(key, value());
					skip();
					if (s.charAt(i) == ',') i++;
					skip();
				}
				i++;
				return map;
			}
			if (c == '[') {
				List<Object> list = new ArrayList<>();
				for (i++, skip(); s.charAt(i) != ']'; skip()) {
					list.add(value());
					skip();
					if (s.charAt(i) == ',') i++;
				}
				i++;
				return list;
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				for (i++; s.charAt(i) != '"'; i++) {
					char d = s.charAt(i);
					if (d == '\\') {
						d = s.charAt(++i);
						if (d == 'u') {
							d = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
							i += 4;
						} else if (d == 'n') d = '\n';
						else if (d == 't') d = '\t';
					}
					b.append(d);
				}
				i++;
				return b.toString();
			}
			int start = i;
			while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
			String word = s.substring(start, i);
			if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
			if (word.equals("null")) return null;
			return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
		}

		private void skip() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
		}
	}
}
