/*
 * Exposes two MaterialButtons and an ImageView from a ConstraintLayout that also holds a Flow
 * helper, nested layouts and text views. Callers can set click handlers and images on these fields
 * without calling findViewById.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FlowButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final ImageView imageView;

    /**
     * Only the root, both buttons and imageView are kept after construction. The Flow, both nested
     * ConstraintLayouts, the AppCompatImageView and the two TextViews are passed in and discarded.
     * button and secondButton differ only by position, so argument order decides which field is
     * which.
     */
    public FlowButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button, @NonNull MaterialButton secondButton,
            @NonNull ConstraintLayout constraintLayout1, @NonNull Flow flow,
            @NonNull ImageView imageView, @NonNull AppCompatImageView appCompatImageView,
            @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView1,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.button = button;
        this.secondButton = secondButton;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
