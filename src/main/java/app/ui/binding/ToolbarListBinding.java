/*
 * Holds a root ConstraintLayout with a Toolbar and a RecyclerView. The constructor takes the
 * toolbar before the list, the reverse of the field order, so positional calls must follow the
 * parameter list.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.presentation.customviews.Toolbar;

public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
