// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid, whose Firebase core is not served): only the members this app calls.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Plain stand-in: there is no Firebase push registration here, so asking for the instance's token fails. */
public class FirebaseInstanceId {
	private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

	public static FirebaseInstanceId getInstance() {
		return INSTANCE;
	}

	public Task<InstanceIdResult> getInstanceId() {
		return Tasks.forException(new IllegalStateException("No Firebase Instance ID service here"));
	}
}
