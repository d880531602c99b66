// Stand-in for Huawei HMS Base 5.x's log (not served by the registry): only the members this app calls, written to
// Android's log.
package com.huawei.hms.support.log;

import android.util.Log;

public final class HMSLog {
	private HMSLog() {
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
