// Stand-in for Firebase Authentication (not served by the registry): only the members this app calls.
package com.google.firebase.auth;

public interface AuthResult {
	FirebaseUser getUser();
}
