/*
 * Forwards each window-insets dispatch, with a Padding fixed at construction, to a callback, then
 * returns the same insets so they are not consumed and still reach child views. Keeping the
 * Padding lets the callback add insets to the same base each time instead of to padding it has
 * already changed.
 */
package app.appointment.date;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Function3<View, WindowInsetsCompat, Padding, Unit> action;
    public final Padding padding;

    public InsetsListener(Function3<View, WindowInsetsCompat, Padding, Unit> action, Padding padding) {
        this.action = action;
        this.padding = padding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Function3<View, WindowInsetsCompat, Padding, Unit> action = this.action;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "v");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(insets, "insets");
        action.invoke(view, insets, this.padding);
        return insets;
    }
}
