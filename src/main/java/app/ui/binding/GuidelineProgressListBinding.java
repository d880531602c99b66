/*
 * Gives a list screen's root, its btnAddAddress button, the rvAddressList RecyclerView and a
 * ToolbarProgress as final fields. An adapter or click listener can then be set on them directly,
 * and getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.presentation.customviews.ToolbarProgress;

public final class GuidelineProgressListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnAddAddress;

    @NonNull
    public final RecyclerView rvAddressList;

    @NonNull
    public final ToolbarProgress toolbar;

    /**
     * The Guideline and the trailing plain View are required arguments but are not kept, so they
     * can only be reached through the root.
     */
    public GuidelineProgressListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull MaterialButton btnAddAddress,
            @NonNull RecyclerView rvAddressList, @NonNull ToolbarProgress toolbar,
            @NonNull View view) {
        this.rootView = rootView;
        this.btnAddAddress = btnAddAddress;
        this.rvAddressList = rvAddressList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
