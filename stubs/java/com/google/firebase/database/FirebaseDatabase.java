// Stand-in for Firebase Realtime Database (not served by the registry): only the members this app calls.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Speaks the database's REST protocol (GET and PATCH of {@code <url>/<path>.json}). Value listeners get the current
 * value once and again after every write this process makes under or above their path.
 */
public class FirebaseDatabase {
	private static final Map<String, FirebaseDatabase> instances = new HashMap<>();
	private final String url;
	private final OkHttpClient http = new OkHttpClient();
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<Object[]> listeners = new ArrayList<>();

	private FirebaseDatabase(String url) {
		this.url = url.endsWith("/") ? url : url + "/";
	}

	public static FirebaseDatabase getInstance() {
		String url = FirebaseApp.getInstance().getOptions().getDatabaseUrl();
		if (TextUtils.isEmpty(url)) {
			throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
		}
		synchronized (instances) {
			FirebaseDatabase db = instances.get(url);
			if (db == null) {
				db = new FirebaseDatabase(url);
				instances.put(url, db);
			}
			return db;
		}
	}

	public DatabaseReference getReference(String path) {
		return new DatabaseReference(this, path.replaceAll("^/+|/+$", ""));
	}

	void listen(String path, ValueEventListener listener, boolean keep) {
		if (keep) {
			synchronized (listeners) {
				listeners.add(new Object[]{path, listener});
			}
		}
		read(path, listener);
	}

	void read(final String path, final ValueEventListener listener) {
		executor.execute(() -> {
			try {
				String body = call(path, null);
				final DataSnapshot snapshot = new DataSnapshot(toJava(new JSONTokener(body).nextValue()));
				main.post(() -> listener.onDataChange(snapshot));
			} catch (final DatabaseError.Failure f) {
				// The listener stays registered after this, so a later write reads it again, while
				// the library sends a cancelled listener no more events.
				main.post(() -> listener.onCancelled(f.error));
			} catch (Exception e) {
				main.post(() -> listener.onCancelled(new DatabaseError(DatabaseError.UNKNOWN_ERROR, String.valueOf(e.getMessage()))));
			}
		});
	}

	void update(final String path, final Map<String, Object> children, final com.google.android.gms.tasks.TaskCompletionSource<Void> done) {
		executor.execute(() -> {
			try {
				JSONObject body = new JSONObject();
				for (Map.Entry<String, Object> child : children.entrySet()) {
					body.put(child.getKey(), child.getValue() == null ? JSONObject.NULL : JSONObject.wrap(child.getValue()));
				}
				call(path, body.toString());
				done.setResult(null);
				// Listeners are read again only after the server accepts the write, while the
				// library raises local events at once, before the server answers.
				synchronized (listeners) {
					for (Object[] l : listeners) {
						String p = (String) l[0];
						if (p.startsWith(path) || path.startsWith(p)) read(p, (ValueEventListener) l[1]);
					}
				}
			} catch (DatabaseError.Failure f) {
				done.setException(f.error.toException());
			} catch (Exception e) {
				done.setException(e);
			}
		});
	}

	private String call(String path, String patch) throws DatabaseError.Failure {
		Request.Builder request = new Request.Builder().url(url + path + ".json");
		if (patch != null) request.patch(RequestBody.create(patch, MediaType.get("application/json; charset=utf-8")));
		try (Response response = http.newCall(request.build()).execute()) {
			int code = response.code();
			if (code == 401 || code == 403) throw new DatabaseError.Failure(DatabaseError.PERMISSION_DENIED, "Permission denied");
			if (code >= 400) throw new DatabaseError.Failure(DatabaseError.UNAVAILABLE, "HTTP " + code);
			return response.body().string();
		} catch (IOException e) {
			// A network failure here cancels the listener or fails the write, while the library
			// keeps waiting and retries once it is back online.
			throw new DatabaseError.Failure(DatabaseError.NETWORK_ERROR, "The operation had to be aborted due to a network error: " + e.getMessage());
		}
	}

	/** JSON as the library hands it out: maps, lists, Long, Double, Boolean, String or null. */
	static Object toJava(Object json) throws Exception {
		if (json instanceof JSONObject) {
			HashMap<String, Object> map = new HashMap<>();
			for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
				String key = keys.next();
				map.put(key, toJava(((JSONObject) json).get(key)));
			}
			return map;
		}
		if (json instanceof JSONArray) {
			ArrayList<Object> list = new ArrayList<>();
			for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(toJava(((JSONArray) json).get(i)));
			return list;
		}
		if (json instanceof Integer) return ((Integer) json).longValue();
		return json == JSONObject.NULL ? null : json;
	}
}
