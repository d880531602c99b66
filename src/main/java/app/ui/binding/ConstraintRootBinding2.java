/*
 * Wraps a bare ConstraintLayout so it can be passed wherever a ViewBinding is expected. getRoot
 * returns the same instance given to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ConstraintRootBinding2(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
