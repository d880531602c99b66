/*
 * Exposes a ToolbarProgress and two MaterialButtons, btnFromHistoricalChangeMandatory and
 * btnFromHistoricalSend, from a root ConstraintLayout. Callers reach these three views directly,
 * and getRoot returns the root for attaching.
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

public final class ProgressButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnFromHistoricalChangeMandatory;

    @NonNull
    public final MaterialButton btnFromHistoricalSend;

    @NonNull
    public final ToolbarProgress toolbarProgress;

    /**
     * The three FrameLayouts and the TextView are taken and dropped. Both buttons share a type and
     * the first comes before the second, so swapping those two arguments compiles and swaps the
     * fields.
     */
    public ProgressButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnFromHistoricalChangeMandatory,
            @NonNull MaterialButton btnFromHistoricalSend,
            @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout2,
            @NonNull FrameLayout frameLayout3,
            @NonNull ToolbarProgress toolbarProgress, @NonNull TextView textView) {
        this.rootView = rootView;
        this.btnFromHistoricalChangeMandatory = btnFromHistoricalChangeMandatory;
        this.btnFromHistoricalSend = btnFromHistoricalSend;
        this.toolbarProgress = toolbarProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
