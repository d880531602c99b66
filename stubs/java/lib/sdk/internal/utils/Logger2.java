// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
// The SDK's log; the other logger names the in-tree SDK files import extend it.
package lib.sdk.internal.utils;

import android.util.Log;

public class Logger2 {
	private static final String TAG = "EMMA";
	/** 2 when the session is started with debug on, 0 otherwise (EventManager.Config). */
	public static int logLevel;

	protected Logger2() {
	}

	public static void log(String message) {
		Log.d(TAG, String.valueOf(message));
	}

	public static void log(int priority, String tag, String message, Throwable error) {
		Log.println(priority, tag, error == null ? String.valueOf(message) : message + '\n' + Log.getStackTraceString(error));
	}

	public static void debug(String message) {
		Log.d(TAG, String.valueOf(message));
	}

	public static void info(String message) {
		Log.i(TAG, String.valueOf(message));
	}

	public static void warning(String message, Throwable error) {
		Log.w(TAG, message, error);
	}

	public static void warn(String message, Throwable error) {
		Log.w(TAG, message, error);
	}

	public static void error(String message, Throwable error) {
		Log.e(TAG, String.valueOf(message), error);
	}

	public static void logError(String message, Throwable error) {
		Log.e(TAG, String.valueOf(message), error);
	}

	public static void logFailure(String message, Throwable error) {
		Log.e(TAG, String.valueOf(message), error);
	}

	public static void exception(Throwable error) {
		Log.e(TAG, String.valueOf(error.getMessage()), error);
	}

	public static void logException(Throwable error) {
		Log.e(TAG, String.valueOf(error.getMessage()), error);
	}
}
