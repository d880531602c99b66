// Stand-in for Huawei Ads Kit identifier (com.huawei.hms:ads-identifier, not served by the registry): only the members this app calls.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/** Plain stand-in: this machine has no Huawei advertising id service, so asking for the id fails. */
public class AdvertisingIdClient {
	public static Info getAdvertisingIdInfo(Context context) throws IOException {
		throw new IOException("No Huawei advertising id service on this device");
	}

	public static final class Info {
		public String getId() {
			return null;
		}

		public boolean isLimitAdTrackingEnabled() {
			return true;
		}
	}
}
