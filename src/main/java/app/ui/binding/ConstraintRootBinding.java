/*
 * Wraps a bare ConstraintLayout so it can be passed wherever a ViewBinding is expected, with
 * getRoot returning that same instance.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
    public final ConstraintLayout root;
    public ConstraintRootBinding(ConstraintLayout root) {
        this.root = root;
    }
    @Override
    public View getRoot() {
        return this.root;
    }
}
