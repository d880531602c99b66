package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import v.d0.a_2;

public final class SingleTextBinding implements a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatTextView text;

    /**
     * Keeps the root and its one text view; a() returns the root, not the text.
     */
    public SingleTextBinding(ConstraintLayout rootView, AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public View a() {
        return rootView;
    }

}
