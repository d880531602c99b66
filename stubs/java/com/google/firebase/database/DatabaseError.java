// Stand-in for Firebase Realtime Database (not served by the registry): only the members this app calls.
package com.google.firebase.database;

public class DatabaseError {
	public static final int UNAVAILABLE = -10;
	public static final int PERMISSION_DENIED = -3;
	public static final int NETWORK_ERROR = -24;
	public static final int UNKNOWN_ERROR = -999;
	private final int code;
	private final String message;

	DatabaseError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Always an empty string in this stub, while the library returns the error's added details.
	 */
	public String getDetails() {
		return "";
	}

	public DatabaseException toException() {
		return new DatabaseException("Firebase Database error: " + message);
	}

	static final class Failure extends Exception {
		final DatabaseError error;

		Failure(int code, String message) {
			super(message);
			error = new DatabaseError(code, message);
		}
	}
}
