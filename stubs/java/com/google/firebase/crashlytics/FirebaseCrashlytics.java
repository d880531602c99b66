// Stand-in for Firebase Crashlytics (not served by the registry): only the members this app calls.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Plain stand-in: custom keys are logged. */
public class FirebaseCrashlytics {
	private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

	public static FirebaseCrashlytics getInstance() {
		return instance;
	}

	public void setCustomKey(String key, String value) {
		if (key == null) {
			Log.d("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.");
			return;
		}
		Log.d("FirebaseCrashlytics", key + " = " + value);
	}
}
