// Stand-in for Firebase Analytics (not served by the registry): only the members this app calls.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Plain stand-in: screens and events go to the log. */
public final class FirebaseAnalytics {
	private static FirebaseAnalytics instance;

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null) instance = new FirebaseAnalytics();
		return instance;
	}

	public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
		Log.d("FA", "Pantalla " + screenName + " (" + screenClassOverride + ")");
	}

	public void logEvent(String name, Bundle params) {
		Log.d("FA", "Evento " + name + " " + params);
	}
}
