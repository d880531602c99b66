/*
 * Pairs a root ConstraintLayout with its rvOrderDetail RecyclerView and a Toolbar, each held in a
 * final field. Callers can configure the list and the toolbar directly, and getRoot returns the
 * root for attaching.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.presentation.customviews.Toolbar;

public final class RecyclerToolbarBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvOrderDetail;

    @NonNull
    public final Toolbar toolbar;

    public RecyclerToolbarBinding2(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvOrderDetail, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.rvOrderDetail = rvOrderDetail;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
