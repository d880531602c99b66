package app.shipment.summary;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import c0.t.b.n;

import app.ui.binding.ProgressScreenBinding;

public final class SimpleShptLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ProgressScreenBinding binding;

    public SimpleShptLayoutChangeListener(ProgressScreenBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        n.f(view, "view");
        // Removes itself before anything else so it runs only once, even if setting the min height
        // causes another layout pass.
        view.removeOnLayoutChangeListener(this);
        ConstraintLayout rootLayout = binding.clRootSv;
        n.d(rootLayout, "clRootSv");
        // Makes the root at least as tall as the view after its first layout.
        rootLayout.setMinHeight(view.getHeight());
    }
}
