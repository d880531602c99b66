/*
 * Reports an exception with string metadata at a given severity.
 */
package app.logging;

import com.quadevio.android.core.data.commons.logging.LogLevel;

import java.util.Map;

public interface CrashLogger {
    void log(Throwable exception, Map<String, String> metadata, LogLevel logLevel);
}
