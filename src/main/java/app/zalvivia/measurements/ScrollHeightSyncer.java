/*
 * Keeps the measurements scroll content at least as tall as a given view: when run, it copies that
 * view's current height into the minimum height of the binding's scroll-view constraint layout.
 */
package app.zalvivia.measurements;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FragSimpleShptMeasurementsBinding;

public final class ScrollHeightSyncer implements Runnable {
    public final View view;
    public final FragSimpleShptMeasurementsBinding measureCallback;

    @Override
    public final void run() {
        View view = this.view;
        ConstraintLayout layout = measureCallback.getClScrollViewMeasurements();
        Intrinsics.checkNotNullExpressionValue(layout, "clScrollViewMeasurements");
        // The height is read at run time, so this must run after layout; before layout the view
        // reports 0 and sets no minimum.
        layout.setMinHeight(view.getHeight());
    }

    public ScrollHeightSyncer(View view, FragSimpleShptMeasurementsBinding binding) {
        this.view = view;
        this.measureCallback = binding;
    }
}
