/*
 * Sizes the success screen's root ConstraintLayout to at least the height of the observed view
 * after that view's first layout pass.
 */
package app.shipment.summary;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.databinding.FragSimpleShptSuccessfulBinding;

public final class SimpleShptLayoutChangeListener implements View.OnLayoutChangeListener {
    public final FragSimpleShptSuccessfulBinding binding;

    public SimpleShptLayoutChangeListener(FragSimpleShptSuccessfulBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener is removed first so the adjustment runs once; setting the minimum height
        // can cause another layout that would otherwise call back again.
        view.removeOnLayoutChangeListener(this);
        ConstraintLayout rootLayout = binding.getClRootSv();
        Intrinsics.checkNotNullExpressionValue(rootLayout, "clRootSv");
        rootLayout.setMinHeight(view.getHeight());
    }
}
