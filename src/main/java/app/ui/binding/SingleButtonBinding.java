/*
 * Keeps only the root and the btLeft MaterialButton of a layout that also carries a Guideline and
 * seven TextViews.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SingleButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btLeft;

    /**
     * The Guideline and all seven TextViews, including tvTitle, tvDescription and
     * tvShipmentStatus, are required arguments that the constructor drops. Their text can only be
     * changed by looking them up from the root.
     */
    public SingleButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btLeft, @NonNull Guideline guideline1,
            @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView tvTitle, @NonNull TextView tvDescription,
            @NonNull TextView tvShipmentStatus) {
        this.rootView = rootView;
        this.btLeft = btLeft;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
