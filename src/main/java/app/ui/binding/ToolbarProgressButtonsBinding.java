/*
 * Exposes primaryButton, secondaryButton and a ToolbarProgress from a root ConstraintLayout.
 * getRoot returns the root for attaching, and every other child view in the layout must be found
 * by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.presentation.customviews.ToolbarProgress;

public final class ToolbarProgressButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final ToolbarProgress toolbarProgress;

    /**
     * The three FrameLayouts and the TextView are accepted and discarded. The two MaterialButton
     * parameters are separated by them and share a type, so a swapped call still compiles and
     * reverses which field is primary.
     */
    public ToolbarProgressButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton primaryButton, @NonNull FrameLayout frameLayout1,
            @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
            @NonNull MaterialButton secondaryButton,
            @NonNull ToolbarProgress toolbarProgress, @NonNull TextView textView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbarProgress = toolbarProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
