/*
 * Wraps a ConstraintLayout root that holds a list and a toolbar with a text button, and exposes
 * only the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.presentation.customviews.ToolbarWithTextButton;

import androidx.viewbinding.ViewBinding;

public final class RecyclerButtonBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * recycler and button are accepted and then discarded.
     */
    public RecyclerButtonBinding(ConstraintLayout root, RecyclerView recycler, ToolbarWithTextButton button) {
        this.root = root;
    }
    @Override
    public View getRoot() {
        return this.root;
    }
}
