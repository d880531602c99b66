/*
 * Stores a ScrollView and the one ConstraintLayout inside it, both passed in ready-made. getRoot
 * returns the ScrollView, so attaching the binding adds the scrolling container, while content is
 * reached through clRootSv.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a screen whose ScrollView holds its content in one ConstraintLayout, clRootSv.
 */
public final class LayoutBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ConstraintLayout clRootSv;

    public LayoutBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clRootSv) {
        this.rootView = rootView;
        this.clRootSv = clRootSv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
