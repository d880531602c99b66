// Stand-in for Firebase Remote Config (not served by the registry): only the members this app calls.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
	public FirebaseRemoteConfigException(String message) {
		super(message);
	}
}
