package app.crash.logging;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import c0.o.k;
import c0.t.b.n;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import error.reporting.ErrorReporter;
import app.nav.ViewExtensions;

import kotlin.text.StringsKt___StringsKt$windowed$1;

import y.g.c.c;
import y.g.c.n.e;
import y.g.c.n.f.b;
import y.g.c.n.f.g.p;
import y.g.c.n.f.g.r;

/**
 * Forwards only the custom keys, split into chunks, as Crashlytics custom keys. The throwable
 * itself is not reported.
 */
public final class CustomKeysLogger implements ErrorReporter {

    @Override
    public void report(Throwable t, Map<String, String> customKeys) {
        n.e(t, "exception");
        // A null map is skipped, and any failure while setting keys is swallowed so reporting
        // never throws.
        if (customKeys != null) {
            try {
                setCustomKeys(customKeys);
            } catch (Throwable exception) {
                n.f(exception, "exception");
            }
        }
    }


    public final void setCustomKeys(Map<String, String> customKeys) {
        for (Map.Entry<String, String> next : customKeys.entrySet()) {

            Collection chunkedValues = null;
            String value = next.getValue();

            if (value != null) {
                // Split the value into chunks of at most 1024 characters
                int valueLength = value.length();
                // Rounds up: a value of 2500 characters gives 2 + 1 = 3 chunks, covering 0-1024,
                // 1024-2048 and 2048-2500.
                ArrayList chunks = new ArrayList(
                        (valueLength / 1024) + (valueLength % 1024 == 0 ? 0 : 1)
                );
                chunkedValues = chunks;
                int start = 0;
                // The start >= 0 check stops the loop if start + 1024 overflows.
                while (start >= 0 && valueLength > start) {
                    int end = start + 1024;
                    // The last chunk is clamped to the value length, so it can be shorter than
                    // 1024.
                    chunks.add(StringsKt___StringsKt$windowed$1.INSTANCE.invoke(value.subSequence(start, end >= 0 && end <= valueLength ? end : valueLength)));
                    start = end;
                }
                // Outside 1..10 chunks, keep the first and last five with a marker in between
                int size = chunks.size();
                // More than ten chunks becomes eleven entries: five, the marker, then five. An
                // empty value has zero chunks and also takes this branch.
                if (1 > size || 10 < size) {
                    chunkedValues = k.r0(k.r0(k.d0(chunkedValues, 5),
                            ViewExtensions.listOf(y.b.b.a.a_2.V("...too much data (").append(chunks.size()).append(" Bytes)...")
                            .toString())), k.e0(chunks, 5));
                }
            }

            // A null value leaves this null, so no key is written for that entry.
            Collection data = chunkedValues;

            if (data != null) {
                int idx = 0;

                for (Object next2 : data) {
                    int nextIdx = idx + 1;
                    String crashlyticsKey = next.getKey();

                    if (idx < 0) {
                        k.f0();
                        throw null;
                    }
                    String chunk = (String) next2;
                    // Keys of values split into several chunks get the chunk index as suffix
                    String append;
                    // For example, key "body" with three chunks becomes "body_0", "body_1" and
                    // "body_2". A single chunk keeps the bare key.
                    if (data.size() > 1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("_");
                        sb.append(idx);
                        append = sb.toString();
                    } else {
                        append = "";
                    }

                    c i = c.c();
                    i.a();
                    e crashlytics = (e) i.d_4.a(e.class);
                    Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
                    String key = y.b.b.a.a_2.J(new StringBuilder(), crashlyticsKey, append);
                    p controller = crashlytics.a.f;
                    setKey: {
                        try {
                            controller.d_4.b(key, chunk);
                        } catch (IllegalArgumentException e2) {
                            Context appContext = controller.a;
                            // Debuggable builds rethrow the error. Other builds log it and skip
                            // only this chunk.
                            if (appContext != null && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                                throw e2;
                            }
                            b.a.d("Attempting to set custom attribute with null key, ignoring.");
                            break setKey;
                        }
                        // After every chunk that is set, a snapshot of the whole key map is handed
                        // on.
                        Map keys = Collections.unmodifiableMap(controller.d_4.a);
                        controller.e.b(new r(controller, keys));
                    }
                    idx = nextIdx;
                }
            }
        }
    }

}
