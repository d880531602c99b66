// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.iid.FirebaseInstanceId;

import app.emma.features.FcmTokenListener;
import app.emma.features.HmsTokenFetcher;
import app.emma.features.ReferrerFetcher;
import app.nav.ViewExtensions;
import app.sdk.EventManager;
import io.emma.android.activities.EMMAInternalPushActivity;
import io.emma.android.controllers.EMMAController;
import io.emma.android.controllers.EMMAKeysController;
import io.emma.android.model.internal.EMMANotification;

import io.emma.android.exceptions.EMMASessionKeyException;
import io.emma.android.model.EMMAEventRequest;
import io.emma.android.model.EMMAInAppRequest;
import io.emma.android.model.EMMAPushOptions;

import java.util.Map;

/**
 * Plain stand-in over the in-tree SDK (EventManager and its EMMAController): calls before
 * startSession are refused; events and user info go to EventManager; once the push system is
 * started, the SDK's own pushes (those with its push id) are shown here and open through
 * EMMAInternalPushActivity the activity of its push options.
 */
public final class EMMA {
	private static final String TAG = "EMMA";
	private static final EMMA instance = new EMMA();
	private Configuration configuration;
	private boolean userTracking = true;
	private EMMAPushOptions pushOptions;

	public static EMMA getInstance() {
		return instance;
	}

	/** Starts the session; on an install not yet attributed, the install referrer is asked for. */
	public synchronized void startSession(Configuration configuration) {
		this.configuration = configuration;
		Log.d(TAG, "Starting EMMA session:" + configuration.sessionKey);
		if (!configuration.context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE).contains("referrer_click_timestamp_seconds")) {
			new ReferrerFetcher(controller()).connectionThread.start();
		}
	}

	private synchronized boolean started(String call) {
		if (configuration == null) Log.w(TAG, call + ": EMMA session not started");
		return configuration != null;
	}

	public synchronized void enableUserTracking() {
		userTracking = true;
	}

	public synchronized void disableUserTracking(boolean deleteUser) {
		// The deleteUser flag is ignored in this stub; in the EMMA SDK, true also deletes the
		// user's data.
		userTracking = false;
	}

	/** Keeps the options and asks the device's push service (Firebase with Google's services, else Huawei's) for a token. */
	public void startPushSystem(EMMAPushOptions options) {
		if (!started("startPushSystem")) return;
		Log.d(TAG, "Push: " + options.getActivityToOpen().getName());
		pushOptions = options;
		if (ViewExtensions.isGoogleServicesAvailable(configuration.context)) {
			FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new FcmTokenListener(controller().pushManager));
		} else if (ViewExtensions.isHuaweiServicesAvailable(configuration.context)) {
			new Thread(new HmsTokenFetcher(controller().pushManager)).start();
		}
	}

	public void trackEvent(EMMAEventRequest request) {
		if (started("trackEvent") && userTracking) EventManager.getInstance().trackEvent(request);
	}

	public void trackExtraUserInfo(Map<String, String> info) {
		if (started("trackExtraUserInfo") && userTracking) EventManager.getInstance().trackExtraInfo(info);
	}

	/** Shows an SDK push (one with the SDK's push id) once the push system is started; false for any other message. */
	public boolean handlePush(Context context, Map<String, String> data) {
		String id = data.get(EMMAKeysController.getInstance().getServerValue(EMMAKeysController.ServerKey.PUSHID));
		if (pushOptions == null || id == null || data.get("message") == null) return false;
		EMMANotification notification = new EMMANotification.Builder(id, data.get("url"), data.get("message"), data.get("productId"), data.get("richPicture"), data.get("sound"))
				.setActivityForOpen(pushOptions.getActivityToOpen()).setIconResource(pushOptions.getNotificationIcon()).setRawParams(data.get("params")).build();
		Parcel parcel = Parcel.obtain();
		notification.writeToParcel(parcel, 0);
		Intent open = new Intent(context, EMMAInternalPushActivity.class).putExtra("eMMa_new_notification", parcel.marshall());
		parcel.recycle();
		String channel = pushOptions.getNotificationChannelId() != null ? pushOptions.getNotificationChannelId() : "emma_channel";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String name = pushOptions.getNotificationChannelName() != null ? pushOptions.getNotificationChannelName() : channel;
			context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(channel, name, NotificationManager.IMPORTANCE_DEFAULT));
		}
		NotificationManagerCompat.from(context).notify(id.hashCode(), new NotificationCompat.Builder(context, channel)
				.setSmallIcon(pushOptions.getNotificationIcon()).setContentText(notification.getMessage()).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, id.hashCode(), open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build());
		return true;
	}

	private EMMAController controller() {
		EventManager events = EventManager.getInstance();
		if (events.controller == null) events.controller = new EMMAController(configuration.context);
		return events.controller;
	}

	public void loginUser(String userId, String email) {
		// This stub only logs the login, whereas the EMMA SDK sends it to its tracker as the
		// user's login.
		if (started("loginUser") && userTracking) Log.d(TAG, "Login " + userId + " " + email);
	}

	public void onNewNotification(Intent intent, boolean checkRichPush) {
		if (started("onNewNotification")) intent.removeExtra("eMMaStartFromNotification");
	}

	public void checkForRichPushUrl() {
		if (started("checkForRichPushUrl")) controller().pushManager.showRichPush();
	}

	public void getInAppMessage(EMMAInAppRequest request) {
		// This stub only logs the request's type, whereas the EMMA SDK fetches and shows the
		// in-app communication the request asks for.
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
