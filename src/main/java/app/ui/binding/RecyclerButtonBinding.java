package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.presentation.customviews.ToolbarWithTextButton;

import v.d0.a_2;

/**
 * Only the ConstraintLayout root is kept as a field, and a() returns it.
 */
public final class RecyclerButtonBinding implements a_2 {
    public final ConstraintLayout root;
    public RecyclerButtonBinding(ConstraintLayout root, RecyclerView recycler, ToolbarWithTextButton button) {
        this.root = root;
    }
    @Override
    public View a() {
        return this.root;
    }
}
