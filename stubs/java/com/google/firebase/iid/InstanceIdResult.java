// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid, whose Firebase core is not served): only the members this app calls.
package com.google.firebase.iid;

public interface InstanceIdResult {
	String getToken();
}
