package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.presentation.customviews.ToolbarProgress;

/**
 * Binding with firstButton and secondButton beside a progress toolbar.
 */
public final class ProgressButtonsFooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final ToolbarProgress toolbarProgress;

    /**
     * firstButton and secondButton share a type and are separated by three FrameLayouts, so
     * swapped arguments compile without error. The FrameLayouts and TextView are not stored.
     */
    public ProgressButtonsFooterBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton firstButton, @NonNull FrameLayout frameLayout1,
            @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
            @NonNull MaterialButton secondButton,
            @NonNull ToolbarProgress toolbarProgress, @NonNull TextView textView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.toolbarProgress = toolbarProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
