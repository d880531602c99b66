// Stand-in for Huawei HMS Base 5.x (not served by the registry): only the members this app calls.
// The machine the app runs on here has the HMS map service (the maps stand-in), so it reports it as available.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
	private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

	public static HuaweiApiAvailability getInstance() {
		return INSTANCE;
	}

	/** 0 (SUCCESS): the services are there. */
	public int isHuaweiMobileServicesAvailable(Context context) {
		return 0;
	}
}
