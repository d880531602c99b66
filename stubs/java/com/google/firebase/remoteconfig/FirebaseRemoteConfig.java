// Stand-in for Firebase Remote Config (not served by the registry): only the members this app calls.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * No config backend here: fetch brings nothing new and activate reports false, so values come from the in-app
 * defaults (an XML resource of key/value entries), as on a device that has never fetched.
 */
public class FirebaseRemoteConfig {
	private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
	private static FirebaseRemoteConfig instance;
	private final Context context;
	private final Map<String, String> defaults = new HashMap<>();

	private FirebaseRemoteConfig(Context context) {
		this.context = context;
	}

	public static synchronized FirebaseRemoteConfig getInstance() {
		if (instance == null) instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
		return instance;
	}

	/**
	 * Parses and stores the defaults before returning, so the task is already complete, while the
	 * real call writes them in the background.
	 */
	public synchronized Task<Void> setDefaultsAsync(int resourceId) {
		try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
			String tag = null, key = null, value = null;
			for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
				if (e == XmlPullParser.START_TAG) tag = xml.getName();
				else if (e == XmlPullParser.TEXT && "key".equals(tag)) key = xml.getText();
				else if (e == XmlPullParser.TEXT && "value".equals(tag)) value = xml.getText();
				else if (e == XmlPullParser.END_TAG && "entry".equals(xml.getName())) {
					if (key != null) defaults.put(key.trim(), value == null ? "" : value);
					key = value = null;
				} else if (e == XmlPullParser.END_TAG) tag = null;
			}
			return Tasks.forResult(null);
		} catch (Exception e) {
			return Tasks.forException(new FirebaseRemoteConfigException("Failed to set defaults: " + e.getMessage()));
		}
	}

	/**
	 * The interval is ignored and nothing is fetched, whereas the real fetch contacts the backend
	 * unless the last fetch is newer than the interval.
	 */
	public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
		return Tasks.forResult(null);
	}

	public Task<Boolean> activate() {
		return Tasks.forResult(false);
	}

	private synchronized String value(String key) {
		return defaults.get(key);
	}

	public boolean getBoolean(String key) {
		String v = value(key);
		return v != null && TRUE.matcher(v).matches();
	}

	public String getString(String key) {
		String v = value(key);
		return v == null ? "" : v;
	}

	public long getLong(String key) {
		try {
			return Long.parseLong(getString(key).trim());
		} catch (NumberFormatException e) {
			return 0L;
		}
	}

	public double getDouble(String key) {
		try {
			return Double.parseDouble(getString(key).trim());
		} catch (NumberFormatException e) {
			return 0.0;
		}
	}

	public byte[] getByteArray(String key) {
		return getString(key).getBytes(StandardCharsets.UTF_8);
	}
}
