// Stand-in for Huawei Ads Kit install referrer (com.huawei.hms:ads-installreferrer, not served by the registry): only the members this app calls.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

/**
 * Plain stand-in: this machine has no Huawei app store, so the service is unavailable (1) unless
 * a test has told the referrer the store would give (setStoreReferrer); then setup succeeds (0).
 */
public class InstallReferrerClient {
	public static final int OK = 0;
	public static final int SERVICE_UNAVAILABLE = 1;
	private static ReferrerDetails storeReferrer;
	private boolean connected;

	private InstallReferrerClient() {
	}

	public static void setStoreReferrer(ReferrerDetails details) {
		storeReferrer = details;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public void startConnection(InstallReferrerStateListener listener) {
		connected = storeReferrer != null;
		listener.onInstallReferrerSetupFinished(connected ? OK : SERVICE_UNAVAILABLE);
	}

	public ReferrerDetails getInstallReferrer() {
		if (!connected) throw new IllegalStateException("Service not connected");
		return storeReferrer;
	}

	public void endConnection() {
		connected = false;
	}

	public static final class Builder {
		public InstallReferrerClient build() {
			return new InstallReferrerClient();
		}
	}
}
