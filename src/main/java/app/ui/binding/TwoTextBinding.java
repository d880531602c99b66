/*
 * Holds a ConstraintLayout root and two text views, each argument stored as passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView firstText;
    public final TextView secondText;
    /**
     * No lookup happens here, so the caller supplies both texts already found; getRoot returns the
     * root.
     */
    public TwoTextBinding(ConstraintLayout root, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    @Override
    public View getRoot() {
        return this.root;
    }
}
