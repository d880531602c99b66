// Stand-in for Firebase Authentication (not served by the registry): only the members this app calls.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

/** An anonymous user whose ID token is an unsigned JWT valid for one hour. */
public class FirebaseUser {
	private static final long LIFETIME_SECONDS = 3600;
	private final String uid;
	private String token;
	private long expiresAt;

	FirebaseUser(String uid) {
		this.uid = uid;
	}

	public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
		long now = System.currentTimeMillis() / 1000;
		if (forceRefresh || token == null || now >= expiresAt) {
			expiresAt = now + LIFETIME_SECONDS;
			token = part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "."
					+ part("{\"user_id\":\"" + uid + "\",\"provider_id\":\"anonymous\",\"iat\":" + now + ",\"exp\":" + expiresAt + "}") + ".";
		}
		return Tasks.forResult(new GetTokenResult(token));
	}

	private static String part(String json) {
		return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
	}
}
