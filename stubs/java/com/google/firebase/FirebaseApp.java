// Stand-in for Firebase Common (not served by the registry): only the members this app calls.
package com.google.firebase;

import android.content.Context;

/** The default app: its context and options (read from the app's string resources unless given). */
public class FirebaseApp {
	private static FirebaseApp instance;
	private final Context context;
	private final FirebaseOptions options;

	private FirebaseApp(Context context, FirebaseOptions options) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.options = options;
	}

	public static synchronized FirebaseApp initializeApp(Context context) {
		return initializeApp(context, FirebaseOptions.fromResource(context));
	}

	public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
		instance = new FirebaseApp(context, options);
		return instance;
	}

	public static synchronized FirebaseApp getInstance() {
		if (instance == null) {
			throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
		}
		return instance;
	}

	public Context getApplicationContext() {
		return context;
	}

	public FirebaseOptions getOptions() {
		return options;
	}
}
