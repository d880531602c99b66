// Stand-in for Firebase Realtime Database (not served by the registry): only the members this app calls.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
	private final Object value;

	DataSnapshot(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public DataSnapshot child(String path) {
		Object node = value;
		for (String key : path.split("/")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return new DataSnapshot(node);
	}
}
