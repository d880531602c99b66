// Stand-in for Firebase Crashlytics (not served by the registry): only the members this app calls.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in: custom keys are kept in memory and logged. */
public class FirebaseCrashlytics {
	private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
	private final Map<String, String> keys = new HashMap<>();

	public static FirebaseCrashlytics getInstance() {
		return instance;
	}

	public synchronized void setCustomKey(String key, String value) {
		if (key == null) {
			Log.d("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.");
			return;
		}
		keys.put(key, value);
		Log.d("FirebaseCrashlytics", key + " = " + value);
	}
}
