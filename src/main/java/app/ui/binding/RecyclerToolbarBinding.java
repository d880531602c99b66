/*
 * Keeps a ConstraintLayout root with its list and toolbar, so callers can set an adapter and
 * toolbar actions directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.presentation.customviews.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class RecyclerToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recycler;
    public final Toolbar toolbar;
    /**
     * The container argument is not stored, while recycler and toolbar are kept exactly as passed,
     * null included.
     */
    public RecyclerToolbarBinding(ConstraintLayout root, ConstraintLayout container, RecyclerView recycler, Toolbar toolbar) {
        this.root = root;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }
    @Override
    public View getRoot() {
        return this.root;
    }
}
