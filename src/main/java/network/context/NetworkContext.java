/*
 * Holds the Android Context, checked non-null, that the connectivity interceptor reads on every
 * request.
 */
package network.context;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkContext {
    public final Context context;

    public NetworkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
