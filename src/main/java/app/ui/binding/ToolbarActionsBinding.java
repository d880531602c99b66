/*
 * Exposes two MaterialButtons, a ToolbarProgress, a separate Toolbar held as toolbarHome, and the
 * tvSubTitle text, all from one root ConstraintLayout. Both toolbars and both buttons can be
 * configured without id lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.presentation.customviews.Toolbar;
import es.mellania.widget.presentation.customviews.ToolbarProgress;

public final class ToolbarActionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final ToolbarProgress toolbar;

    @NonNull
    public final Toolbar toolbarHome;

    @NonNull
    public final TextView tvSubTitle;

    /**
     * The constructor takes eleven arguments and drops the three FrameLayouts, the
     * AppCompatTextView and the inner ConstraintLayout. button and secondButton share a type and
     * sit far apart in the list, so a swapped call still compiles.
     */
    public ToolbarActionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button, @NonNull FrameLayout frameLayout1,
            @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
            @NonNull AppCompatTextView textView, @NonNull MaterialButton secondButton,
            @NonNull ToolbarProgress toolbar, @NonNull Toolbar toolbarHome,
            @NonNull ConstraintLayout constraintLayout, @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.button = button;
        this.secondButton = secondButton;
        this.toolbar = toolbar;
        this.toolbarHome = toolbarHome;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
