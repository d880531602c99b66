/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer, forwarding every changed value to
 * it.
 */
package app.ui.visibility;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer<Object> {
    public final Function1 callback;

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        // The callback's result is discarded, but a null result makes this check throw.
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(value), "invoke(...)");
    }
}
