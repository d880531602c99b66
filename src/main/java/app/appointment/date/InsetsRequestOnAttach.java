/*
 * Asks for a fresh insets pass the first time a view attaches to a window, then unregisters itself
 * so that later attaches do nothing.
 */
package app.appointment.date;

import android.view.View;

public final class InsetsRequestOnAttach implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
    }
}
