/*
 * Holds a single text view under a root ConstraintLayout. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView text;

    public SingleTextBinding(ConstraintLayout rootView, AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
