/*
 * Sends the custom keys that come with a reported error to Firebase Crashlytics. report checks
 * that the throwable is non-null and passes only the map to setCustomKeys. setCustomKeys splits
 * each value into pieces of at most 1024 characters and writes one Crashlytics key per piece. For
 * example, a 2500-character value under key k becomes k_0, k_1 and k_2, holding 1024, 1024 and 452
 * characters.
 */
package app.crash.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import error.reporting.ErrorReporter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CustomKeysLogger implements ErrorReporter {

    @Override
    public void report(Throwable t, Map<String, String> customKeys) {
        // Only the custom keys are forwarded, and a null map skips the work.
        Intrinsics.checkNotNullParameter(t, "exception");
        if (customKeys != null) {
            try {
                setCustomKeys(customKeys);
            } catch (Throwable exception) {
                // Any failure while setting keys is caught here, so report does not throw because
                // of bad keys.
                Intrinsics.checkParameterIsNotNull(exception, "exception");
            }
        }
    }


    public final void setCustomKeys(Map<String, String> customKeys) {
        // An entry with a null value leaves the pieces null, so no key is set for it.
        for (Map.Entry<String, String> next : customKeys.entrySet()) {

            Collection chunkedValues = null;
            String value = next.getValue();

            if (value != null) {
                // Split the value into chunks of at most 1024 characters
                int valueLength = value.length();
                // The capacity is the ceiling of the length over 1024; for example, 2049
                // characters gives 2 + 1 = 3.
                ArrayList chunks = new ArrayList(
                        (valueLength / 1024) + (valueLength % 1024 == 0 ? 0 : 1)
                );
                chunkedValues = chunks;
                int start = 0;
                // The start >= 0 test stops the loop if start + 1024 wraps past the int range.
                while (start >= 0 && valueLength > start) {
                    int end = start + 1024;
                    // The end is clamped to the value's length, so the last piece is shorter
                    // rather than out of bounds.
                    chunks.add(value.subSequence(start, end >= 0 && end <= valueLength ? end : valueLength).toString());
                    start = end;
                }
                // Outside 1..10 chunks, keep the first and last five with a marker in between
                int size = chunks.size();
                // An empty value gives zero pieces, so only the marker remains. Twelve pieces give
                // five, then the marker, then five, which makes eleven entries keyed k_0 to k_10.
                if (1 > size || 10 < size) {
                    chunkedValues = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.take(chunkedValues, 5),
                            CollectionsKt.listOf(new StringBuilder("...too much data (").append(chunks.size()).append(" Bytes)...")
                            .toString())), CollectionsKt.takeLast(chunks, 5));
                }
            }

            Collection data = chunkedValues;

            if (data != null) {
                int idx = 0;

                for (Object next2 : data) {
                    int nextIdx = idx + 1;
                    String crashlyticsKey = next.getKey();

                    if (idx < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String chunk = (String) next2;
                    // Keys of values split into several chunks get the chunk index as suffix
                    String append;
                    // This reads the size after any trimming, and a single piece keeps the bare
                    // key.
                    if (data.size() > 1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("_");
                        sb.append(idx);
                        append = sb.toString();
                    } else {
                        append = "";
                    }

                    String key = new StringBuilder().append(crashlyticsKey).append(append).toString();
                    FirebaseCrashlytics.getInstance().setCustomKey(key, chunk);
                    idx = nextIdx;
                }
            }
        }
    }

}
