// Stand-in for Huawei AppGallery Connect core (com.huawei.agconnect:agconnect-core, not served by the registry): only the members this app calls.
package com.huawei.agconnect.config;

import android.content.Context;

/** Plain stand-in: the app's AppGallery settings; the app id is its package name. */
public class AGConnectServicesConfig {
	private final Context context;

	private AGConnectServicesConfig(Context context) {
		this.context = context;
	}

	public static AGConnectServicesConfig fromContext(Context context) {
		return new AGConnectServicesConfig(context);
	}

	public String getString(String path) {
		return "client/app_id".equals(path) ? context.getPackageName() : null;
	}
}
