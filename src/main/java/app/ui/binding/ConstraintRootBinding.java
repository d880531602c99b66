package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import v.d0.a_2;

/**
 * Wraps a single ConstraintLayout, and a() returns it as the root view.
 */
public final class ConstraintRootBinding implements a_2 {
    public final ConstraintLayout root;
    public ConstraintRootBinding(ConstraintLayout root) {
        this.root = root;
    }
    @Override
    public View a() {
        return this.root;
    }
}
