// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.emma.features.AttributionController;
import app.emma.features.AttributionManager;
import app.emma.features.ConfigStore;
import app.emma.features.DashboardEventTracker;
import app.emma.features.InAppMessageManager;
import app.emma.features.PushManager;
import app.emma.features.ReferrerAttributionTracker;
import app.emma.features.RequestManager;
import app.emma.features.SessionTimeTracker;
import app.emma.features.StatusBarModule;
import app.nav.ViewExtensions;
import app.sdk.deeplink.DeepLinkActivity;
import io.emma.android.activities.EMMAInternalPushActivity;
import io.emma.android.activities.EMMAWebViewActivity;
import io.emma.android.model.EMMACampaign;
import io.emma.android.net.EMMAOperationQueue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The SDK's parts, built for one context. The in-tree SDK files reach a part by a letter or by a
 * name, and some by both: each field below is a name they use. The configuration (ConfigStore)
 * comes from the manifest's meta-data: io.emma.SESSION_KEY, and io.emma.API_URL, the tracker's
 * base URL; a stored base URL stays.
 */
public class EMMAController {
	public final Context context;
	public final Context q;
	/** The activity on screen. */
	public Activity p;
	/** The SDK's own screens, which never become the activity on screen. */
	public final Set<Class<?>> o = new HashSet<Class<?>>(Arrays.asList(EMMAWebViewActivity.class, EMMAInternalPushActivity.class, DeepLinkActivity.class));
	public final AttributionManager f;
	public final AttributionManager attributionManager;
	public final EMMADeviceController b;
	public final EMMADeviceController sessionManager;
	public final RequestManager apiManager;
	public final RequestManager deviceController;
	public final EMMAOperationQueue a;
	public final StatusBarModule d;
	public final InAppMessageManager c;
	public final InAppMessageManager inAppMessageManager;
	public final SessionTimeTracker e;
	public final ReferrerAttributionTracker g;
	public final ReferrerAttributionTracker attributionTracker;
	public final DashboardEventTracker i;
	public final DashboardEventTracker eventTracker;
	public final AttributionController k;
	public final PushManager pushManager;

	public EMMAController(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.q = this.context;
		configure(this.context);
		f = attributionManager = new AttributionManager(this);
		b = sessionManager = new EMMADeviceController(this);
		apiManager = deviceController = new RequestManager(this);
		a = new EMMAOperationQueue(this);
		d = new StatusBarModule(this);
		c = inAppMessageManager = new InAppMessageManager(this);
		e = new SessionTimeTracker(this);
		g = attributionTracker = new ReferrerAttributionTracker(this);
		i = eventTracker = new DashboardEventTracker(this);
		k = new AttributionController(this);
		pushManager = new PushManager(this);
	}

	private static void configure(Context context) {
		SharedPreferences preferences = ConfigStore.getInstance(context).preferences;
		Bundle metaData = ViewExtensions.getMetaData(context);
		String sessionKey = metaData == null ? null : metaData.getString("io.emma.SESSION_KEY");
		String baseUrl = metaData == null ? null : metaData.getString("io.emma.API_URL");
		SharedPreferences.Editor editor = preferences.edit();
		if (sessionKey != null && sessionKey.length() >= 10) {
			// the key's last nine characters are the API key, the rest names the API user
			editor.putString("configuration_api_user", sessionKey.substring(0, sessionKey.length() - 9));
			editor.putString("configuration_api_key", sessionKey.substring(sessionKey.length() - 9));
		}
		if (baseUrl != null && !preferences.contains("configuration_base_url")) editor.putString("configuration_base_url", baseUrl);
		editor.apply();
	}

	/** Shows a communication now. */
	public void b(EMMACampaign campaign) {
		c.showCampaign(campaign);
	}

	/** The device's id is known: the device is described with it, and what waited for it is sent. */
	public void onUdidReady() {
		b.initDevice();
		apiManager.retryPendingRequests(context);
		a.flush();
	}
}
