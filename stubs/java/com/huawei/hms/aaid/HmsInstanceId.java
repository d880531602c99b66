// Stand-in for Huawei Push Kit (com.huawei.hms:push, not served by the registry): only the members this app calls.
package com.huawei.hms.aaid;

import android.content.Context;

import java.util.UUID;

/** Plain stand-in for the device's Huawei push service: one token per app id, made on first ask and kept for the run. */
public class HmsInstanceId {
	private static final java.util.Map<String, String> TOKENS = new java.util.HashMap<>();

	private HmsInstanceId() {
	}

	public static HmsInstanceId getInstance(Context context) {
		return new HmsInstanceId();
	}

	public String getToken(String appId, String scope) {
		synchronized (TOKENS) {
			String token = TOKENS.get(appId + "/" + scope);
			if (token == null) TOKENS.put(appId + "/" + scope, token = "hms-" + UUID.randomUUID());
			return token;
		}
	}
}
