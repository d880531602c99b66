// Stand-in for Firebase Authentication (not served by the registry): only the members this app calls.
package com.google.firebase.auth;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

/** A local sign-in service: the anonymous account is kept in the app's own storage, so each install has its own. */
public class FirebaseAuth {
	private static FirebaseAuth instance;
	private final Context context;
	private FirebaseUser currentUser;

	private FirebaseAuth(Context context) {
		this.context = context;
		String uid = context.getSharedPreferences("firebase_auth", Context.MODE_PRIVATE).getString("uid", null);
		if (uid != null) currentUser = new FirebaseUser(uid);
	}

	/** The default app's instance: a new app (a new install under Robolectric's next test) has its own. */
	public static synchronized FirebaseAuth getInstance() {
		Context context = FirebaseApp.getInstance().getApplicationContext();
		if (instance == null || instance.context != context) instance = new FirebaseAuth(context);
		return instance;
	}

	public synchronized FirebaseUser getCurrentUser() {
		return currentUser;
	}

	public synchronized Task<AuthResult> signInAnonymously() {
		if (currentUser == null) {
			String uid = UUID.randomUUID().toString().replace("-", "");
			context.getSharedPreferences("firebase_auth", Context.MODE_PRIVATE).edit().putString("uid", uid).apply();
			currentUser = new FirebaseUser(uid);
		}
		final FirebaseUser user = currentUser;
		return Tasks.forResult(new AuthResult() {
			@Override
			public FirebaseUser getUser() {
				return user;
			}
		});
	}
}
