// Stand-in for Firebase Authentication (not served by the registry): only the members this app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** A local sign-in service: anonymous accounts live in this process only. */
public class FirebaseAuth {
	private static final FirebaseAuth instance = new FirebaseAuth();
	private FirebaseUser currentUser;

	public static FirebaseAuth getInstance() {
		return instance;
	}

	public synchronized FirebaseUser getCurrentUser() {
		return currentUser;
	}

	public synchronized Task<AuthResult> signInAnonymously() {
		if (currentUser == null) {
			currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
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
