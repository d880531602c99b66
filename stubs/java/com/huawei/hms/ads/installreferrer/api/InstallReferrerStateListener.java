// Stand-in for Huawei Ads Kit install referrer (com.huawei.hms:ads-installreferrer, not served by the registry): only the members this app calls.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
	void onInstallReferrerSetupFinished(int responseCode);

	void onInstallReferrerServiceDisconnected();
}
