// Stand-in for Firebase Authentication (not served by the registry): only the members this app calls.
package com.google.firebase.auth;

public class GetTokenResult {
	private final String token;

	GetTokenResult(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
