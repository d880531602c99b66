// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package lib.sdk.internal.utils;

import android.util.Log;

public final class Logger2 {
	private Logger2() {
	}

	public static void logError(String message, Throwable error) {
		Log.e("EMMA", message, error);
	}
}
