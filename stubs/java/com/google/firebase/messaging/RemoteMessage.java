// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served by the registry): only the members this app calls.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** A message as the push service delivers it: its data are the intent's string extras. */
public class RemoteMessage {
	private final Bundle bundle;

	public RemoteMessage(Bundle bundle) {
		this.bundle = bundle;
	}

	public Map<String, String> getData() {
		Map<String, String> data = new HashMap<>();
		for (String key : bundle.keySet()) {
			Object value = bundle.get(key);
			if (value instanceof String) data.put(key, (String) value);
		}
		return data;
	}
}
