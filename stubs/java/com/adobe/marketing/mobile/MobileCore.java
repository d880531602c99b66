// Stand-in for Adobe Experience Platform Mobile Core 1.x (not served by the registry): only the members this app calls.
package com.adobe.marketing.mobile;

import android.util.Log;

import java.util.Map;

/** Plain stand-in: states and actions go to the log. */
public final class MobileCore {
	private MobileCore() {
	}

	public static void trackState(String state, Map<String, String> contextData) {
		Log.d("MobileCore", "Estado " + state + " " + contextData);
	}

	public static void trackAction(String action, Map<String, String> contextData) {
		Log.d("MobileCore", "Accion " + action + " " + contextData);
	}
}
