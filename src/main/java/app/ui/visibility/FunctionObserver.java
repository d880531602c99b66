package app.ui.visibility;

import c0.t.a.l;
import c0.t.b.n;

import v.r.b0_2;

/**
 * Forwards every observed value to the callback.
 */
public final class FunctionObserver implements b0_2 {
    public final l callback;

    public FunctionObserver(l callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object value) {
        n.d(this.callback.invoke(value), "invoke(...)");
    }
}
