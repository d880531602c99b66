/*
 * Wraps a single ConstraintLayout and exposes no child views. getRoot returns exactly the layout
 * passed to the constructor, so the class adds only the ViewBinding type.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public EmptyRootBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
