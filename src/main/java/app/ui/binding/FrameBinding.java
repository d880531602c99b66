package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import v.d0.a_2;

/**
 * Holds a FrameLayout root, and a() returns it.
 */
public final class FrameBinding implements a_2 {
    public final FrameLayout root;
    public FrameBinding(FrameLayout root, ImageView image) {
        this.root = root;
    }
    @Override
    public View a() {
        return this.root;
    }
}
