// Stand-in for Firebase Dynamic Links (not served by the registry): only the members this app calls.
package com.google.firebase.dynamiclinks;

public class FirebaseDynamicLinks {
	private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

	public static FirebaseDynamicLinks getInstance() {
		return instance;
	}
}
