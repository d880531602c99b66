package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import v.d0.a_2;

/**
 * Holds a ConstraintLayout root with two text views. a() returns the root.
 */
public final class TwoTextBinding implements a_2 {
    public final ConstraintLayout root;
    public final TextView firstText;
    public final TextView secondText;
    public TwoTextBinding(ConstraintLayout root, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    @Override
    public View a() {
        return this.root;
    }
}
