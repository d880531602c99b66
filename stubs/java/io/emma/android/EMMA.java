// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.emma.android.exceptions.EMMASessionKeyException;
import io.emma.android.model.EMMAEventRequest;
import io.emma.android.model.EMMAInAppRequest;
import io.emma.android.model.EMMAPushOptions;

import java.util.Map;

/** Plain stand-in: no tracking backend; calls after startSession are logged, calls before it are refused. */
public final class EMMA {
	private static final String TAG = "EMMA";
	private static final EMMA instance = new EMMA();
	private Configuration configuration;
	private boolean userTracking = true;

	public static EMMA getInstance() {
		return instance;
	}

	public synchronized void startSession(Configuration configuration) {
		this.configuration = configuration;
		Log.d(TAG, "Starting EMMA session:" + configuration.sessionKey);
	}

	private synchronized boolean started(String call) {
		if (configuration == null) Log.w(TAG, call + ": EMMA session not started");
		return configuration != null;
	}

	public synchronized void enableUserTracking() {
		userTracking = true;
	}

	public synchronized void disableUserTracking(boolean deleteUser) {
		userTracking = false;
	}

	public void startPushSystem(EMMAPushOptions options) {
		if (started("startPushSystem")) Log.d(TAG, "Push: " + options.getActivityToOpen().getName());
	}

	public void trackEvent(EMMAEventRequest request) {
		if (started("trackEvent") && userTracking) Log.d(TAG, "Evento " + request.getToken() + " " + request.getAttributes());
	}

	public void trackExtraUserInfo(Map<String, String> info) {
		if (started("trackExtraUserInfo") && userTracking) Log.d(TAG, "Usuario " + info);
	}

	public void loginUser(String userId, String email) {
		if (started("loginUser") && userTracking) Log.d(TAG, "Login " + userId + " " + email);
	}

	public void onNewNotification(Intent intent, boolean checkRichPush) {
		if (started("onNewNotification")) intent.removeExtra("eMMaStartFromNotification");
	}

	public void checkForRichPushUrl() {
		started("checkForRichPushUrl");
	}

	public void getInAppMessage(EMMAInAppRequest request) {
		if (started("getInAppMessage")) Log.d(TAG, "InApp " + request.getType());
	}

	public static final class Configuration {
		final Context context;
		final String sessionKey;
		final boolean debug;

		Configuration(Builder builder) {
			context = builder.context;
			sessionKey = builder.sessionKey;
			debug = builder.debug;
		}

		public static final class Builder {
			private final Context context;
			private String sessionKey;
			private boolean debug;

			public Builder(Context context) {
				this.context = context;
			}

			public Builder setSessionKey(String sessionKey) {
				this.sessionKey = sessionKey;
				return this;
			}

			public Builder setDebugActive(boolean debug) {
				this.debug = debug;
				return this;
			}

			public Configuration build() throws EMMASessionKeyException {
				if (sessionKey == null || sessionKey.isEmpty()) throw new EMMASessionKeyException("EMMA Session Key not defined");
				return new Configuration(this);
			}
		}
	}
}
