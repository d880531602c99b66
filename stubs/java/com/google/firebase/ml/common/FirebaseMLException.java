// Stand-in for com.google.firebase:firebase-ml-vision 24.x (not served by the registry): only the members this app calls.
package com.google.firebase.ml.common;

public class FirebaseMLException extends Exception {
	private final int code;

	public FirebaseMLException(String message, int code) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
