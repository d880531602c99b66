/*
 * Writes exceptions to Android logcat under the tag DefaultLogger, but only when constructed with
 * debug true. Otherwise every call does nothing.
 */
package app.logging.impl;

import android.util.Log;

import app.logging.CrashLogger;

import com.quadevio.android.core.data.commons.logging.LogLevel;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultCrashLogger implements CrashLogger {
    public final boolean debug;

    public DefaultCrashLogger(boolean debug) {
        this.debug = debug;
    }

    // Default-argument constructor: bit 0 of the mask makes debug default to false.
    public DefaultCrashLogger(boolean z, int mask) {
        // For example, mask 1 gives debug false whatever z is, while mask 0 keeps z.
        z = (mask & 1) != 0 ? false : z;
        this.debug = z;
    }

    @Override
    public void log(Throwable exception, Map<String, String> metadata, LogLevel logLevel) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        if (this.debug) {
            // String concatenation renders a null metadata map as the text null.
            String logMessage = exception.getMessage() + " - " + metadata;
            // Ordinals 0 to 3 map to debug, info, warn and error. Any other ordinal logs nothing.
            int ordinal = logLevel.ordinal();
            if (ordinal == 0) {
                Log.d("DefaultLogger", logMessage);
            } else if (ordinal == 1) {
                Log.i("DefaultLogger", logMessage);
            } else if (ordinal == 2) {
                Log.w("DefaultLogger", logMessage);
            } else if (ordinal == 3) {
                Log.e("DefaultLogger", logMessage);
            }
        }
    }
}
