// Stand-in for Huawei Ads Kit install referrer (com.huawei.hms:ads-installreferrer, not served by the registry): only the members this app calls.
package com.huawei.hms.ads.installreferrer.api;

public class ReferrerDetails {
	private final String installReferrer;
	private final long clickTimestampSeconds;
	private final long installBeginTimestampSeconds;

	public ReferrerDetails(String installReferrer, long clickTimestampSeconds, long installBeginTimestampSeconds) {
		this.installReferrer = installReferrer;
		this.clickTimestampSeconds = clickTimestampSeconds;
		this.installBeginTimestampSeconds = installBeginTimestampSeconds;
	}

	public String getInstallReferrer() {
		return installReferrer;
	}

	public long getReferrerClickTimestampSeconds() {
		return clickTimestampSeconds;
	}

	public long getInstallBeginTimestampSeconds() {
		return installBeginTimestampSeconds;
	}
}
