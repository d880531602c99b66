package network.context;

import android.content.Context;

import c0.t.b.n;

/**
 * Holds the Context used to reach the connectivity manager.
 */
public final class NetworkContext {
    public final Context context;

    public NetworkContext(Context context) {
        n.e(context, "context");
        this.context = context;
    }
}
