/*
 * Sizes a form container from a measured view exactly once: on the first layout change of the view
 * it is attached to, it unregisters itself and copies that view's height into the binding
 * container's minimum height.
 */
package app.customs.layout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import c0.t.b.n;

import app.ui.binding.ScrollFormBinding;

public final class MinHeightLayoutListener implements View.OnLayoutChangeListener {
    public final ScrollFormBinding binding;

    public MinHeightLayoutListener(ScrollFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onLayoutChange(View view, int left,
                               int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        n.f(view, "view");
        // Runs once, then keeps the container at least as tall as the measured view
        view.removeOnLayoutChangeListener(this);
        ConstraintLayout container = binding.container;
        n.d(container, "clRootDataPayment");
        // The height comes from the layout pass that fired this callback. Because the listener is
        // already removed, later resizes of the view leave this minimum unchanged.
        container.setMinHeight(view.getHeight());
    }
}
