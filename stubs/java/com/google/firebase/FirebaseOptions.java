// Stand-in for Firebase Common (not served by the registry): only the members this app calls.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
	private final String databaseUrl;

	private FirebaseOptions(String databaseUrl) {
		this.databaseUrl = databaseUrl;
	}

	/** Reads the string resource that the Google services plugin writes, as the library does. */
	public static FirebaseOptions fromResource(Context context) {
		int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
		return new FirebaseOptions(id == 0 ? null : context.getString(id));
	}

	public String getDatabaseUrl() {
		return databaseUrl;
	}

	public static final class Builder {
		private String databaseUrl;

		public Builder setDatabaseUrl(String databaseUrl) {
			this.databaseUrl = databaseUrl;
			return this;
		}

		public FirebaseOptions build() {
			return new FirebaseOptions(databaseUrl);
		}
	}
}
