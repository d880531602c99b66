// Stand-in for Firebase Realtime Database (not served by the registry): only the members this app calls.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public class DatabaseReference {
	private final FirebaseDatabase database;
	private final String path;

	DatabaseReference(FirebaseDatabase database, String path) {
		this.database = database;
		this.path = path;
	}

	/**
	 * Unlike the library, other clients' changes never reach this listener, only this process's
	 * writes.
	 */
	public ValueEventListener addValueEventListener(ValueEventListener listener) {
		database.listen(path, listener, true);
		return listener;
	}

	public void addListenerForSingleValueEvent(ValueEventListener listener) {
		database.listen(path, listener, false);
	}

	public Task<Void> updateChildren(Map<String, Object> update) {
		TaskCompletionSource<Void> done = new TaskCompletionSource<>();
		database.update(path, update, done);
		return done.getTask();
	}
}
